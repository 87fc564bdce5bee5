package com.melvetix.android.vnext.services;

import android.content.Intent;

/**
 * Builds the intents that the web screens hand to the share menu.
 */
public final class IntentBuilder {

    private IntentBuilder() {
    }

    /** Shares the text (a page's address) with any app that takes plain text. */
    public static Intent buildTextShare(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }
}
