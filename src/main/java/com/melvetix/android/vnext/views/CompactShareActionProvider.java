package com.melvetix.android.vnext.views;

import android.content.Context;
import android.support.v7.widget.ShareActionProvider;
import android.view.View;

/**
 * Share provider that returns no custom action view, so the menu item keeps its plain icon and
 * title.
 */
public class CompactShareActionProvider extends ShareActionProvider {
    public CompactShareActionProvider(Context context) {
        super(context);
    }
    @Override public View onCreateActionView() {
        // no action view, so the menu item keeps its regular appearance
        return null;
    }
}
