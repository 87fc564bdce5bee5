/*
 * View model for a layer that hides itself: hideRunnable stops and deactivates the AdBreakTimer
 * held in overlay and then sets visibility to TRUE, with a main-looper handler for its callbacks.
 * detach removes any pending hideRunnable from that handler. release drops the handler and
 * overlay, after which detach skips the removal.
 */
package com.jwplayer.ui.controls;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.bridge.EventHub;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.ui.AdBreakTimer;
import com.longtailvideo.jwplayer.events.dispatch.ControlsEventDispatcher;

public final class AutoHideViewModel extends BaseControls {
    public final int hideDelayMs = 1000;
    /**
     * When run, it cancels and deactivates overlay before publishing TRUE, so observers see the
     * timer already stopped. It dereferences overlay, which release sets to null.
     */
    public Runnable hideRunnable = new Runnable() {
        @Override
        public final void run() {
            AutoHideViewModel.this.overlay.cancel();
            AutoHideViewModel.this.overlay.setActive(false);
            AutoHideViewModel.this.visibility.setValue(Boolean.TRUE);
        }
    };
    public MutableLiveData<Boolean> visibility = new MutableLiveData<>();
    public final EventHub dispatcher;
    public AdBreakTimer overlay;
    public Handler handler;

    public AutoHideViewModel(EventHub eventHub, AdBreakTimer adBreakTimer, ControlsEventDispatcher controlsEventDispatcher) {
        super(controlsEventDispatcher);
        this.dispatcher = eventHub;
        this.overlay = adBreakTimer;
        // Bound to the main looper so that callbacks it runs, and the LiveData setValue inside
        // them, happen on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);
    }

    @Override
    public final void detach() {
        super.detach();
        Handler handler = this.handler;
        // handler is null after release, so detach called after release does nothing here.
        if (handler != null) {
            handler.removeCallbacks(this.hideRunnable);
        }
    }

    @Override
    public final void release() {
        super.release();
        this.handler = null;
        this.overlay = null;
    }
}
