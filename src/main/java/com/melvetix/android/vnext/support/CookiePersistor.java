package com.melvetix.android.vnext.support;

import android.webkit.CookieManager;

/**
 * Writes the web views' cookies (the signed-in session of the web screens) to storage.
 */
public final class CookiePersistor {

    private CookiePersistor() {
    }

    /** Flushes the cookie store; true once done. */
    public static Boolean persist() {
        CookieManager.getInstance().flush();
        return Boolean.TRUE;
    }
}
