/*
 * Base for control view models that share a menu host: closeMenu and openMenu forward to it, and
 * release drops the host after the parent release, so menu calls must come before release.
 */
package com.jwplayer.ui.controls;

import com.jwplayer.ui.MenuHost;
import com.longtailvideo.jwplayer.events.dispatch.ControlsEventDispatcher;

public abstract class ControllerViewModel extends BaseControls {

    public MenuHost menuHost;

    public ControllerViewModel(ControlsEventDispatcher controlsEventDispatcher, MenuHost menuHost) {
        super(controlsEventDispatcher);
        this.menuHost = menuHost;
    }

    public final void closeMenu() {
        this.menuHost.closeMenu();
    }

    public final void openMenu() {
        this.menuHost.openMenu();
    }

    @Override
    public void release() {
        super.release();
        this.menuHost = null;
    }
}
