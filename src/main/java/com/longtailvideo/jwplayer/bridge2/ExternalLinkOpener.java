/*
 * Starts an activity for a URL received through the external-link handler interface, using the
 * context given at construction. Strings that cannot be parsed, and intents that no activity
 * accepts, are caught and logged rather than thrown to the caller.
 */
package com.longtailvideo.jwplayer.bridge2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jwplayer.pub.api.events.listeners.ExternalLinkHandler;

import java.net.URISyntaxException;

/**
 * Opens external links as browsable intents.
 */
public final class ExternalLinkOpener implements ExternalLinkHandler {

    public Context context;

    public ExternalLinkOpener (Context ctx) {
        this.context = ctx;
    }

    @Override
    public final void openWindow (String url) {
        try {
            // Flags of 0 build the intent directly from the string; text that is not a valid URI
            // throws URISyntaxException.
            final Intent linkActivity = Intent.parseUri(url, 0);
            linkActivity.addCategory(Intent.CATEGORY_BROWSABLE);
            // With the browsable category required and any explicit component or selector from the
            // string cleared, only activities that accept browsable links can be chosen.
            linkActivity.setComponent(null);
            linkActivity.setSelector(null);
            this.context.startActivity(linkActivity);
        } catch (URISyntaxException e) {
            // URI parse errors are logged here; an intent that no activity can handle is logged
            // below.
            Log.e("JWPlayerSDK", "Invalid URI: "+e.getMessage());
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            Log.e("JWPlayerSDK", "No activity found for URI: "+e.getMessage());
        }

    }

}
