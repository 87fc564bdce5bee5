package com.melvetix.android.vnext.support.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.melvetix.android.R;

/**
 * Opens the legal pages.
 */
public final class LegalUtils {

    private LegalUtils() {
    }

    /** Opens the terms of use in the browser. */
    public static void showToS(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.melvetix_terms_of_use_rewrite_url)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
