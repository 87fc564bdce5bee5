package com.melvetix.android.vnext.support;

import android.net.Uri;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

import okhttp3.HttpUrl;

public class DisqusLoginUrl {
    private static final String DISQUS_HOST = "disqus.com";
    private static final String DISQUS_WWW_HOST = "www.disqus.com";

    /**
     * Matched against the lowercased encoded path, so the trailing slash is required:
     * "/next/login" without it is not a login entry.
     */
    private static final HashSet<String> DISQUS_LOGIN_PATHS = new HashSet<>(Arrays.asList(
        "/_ax/facebook/begin/",
        "/_ax/twitter/begin/",
        "/_ax/google/begin/",
        "/next/login/",
        "/profile/login/",
        "/next/register/"
    ));

    public enum LoginState {
        UNKNOWN,
        CANCEL,
        SUCCESS,
        FAIL
    }

    public static DisqusLoginUrl parse(String urlString) {
        return parse(HttpUrl.parse(urlString));
    }

    public static DisqusLoginUrl parse(Uri uri) {
        return parse(HttpUrl.parse(uri.toString()));
    }

    public static DisqusLoginUrl parse(HttpUrl httpUrl) {
        if (httpUrl == null) return null;

        // Hosts compare case-insensitively, and any other subdomain, such as "m.disqus.com", gives
        // null.
        boolean isDisqusAppHost =
            httpUrl.host().equalsIgnoreCase(DISQUS_HOST)
            || httpUrl.host().equalsIgnoreCase(DISQUS_WWW_HOST);

        return (!isDisqusAppHost)
            ? null
            : new DisqusLoginUrl(httpUrl);
    }

    private DisqusLoginUrl(HttpUrl httpUrl) {
        _httpUrl = httpUrl;
    }

    private final HttpUrl _httpUrl;

    public boolean isLoginEntryPath() {
        return DISQUS_LOGIN_PATHS.contains(_httpUrl.encodedPath().toLowerCase(Locale.ENGLISH));
    }

    public LoginState getLoginState() {
        if (_httpUrl.encodedFragment() == null) {
            return LoginState.UNKNOWN;
        }

        // The fragment is lowercased while still encoded, so "!auth%3ASuccess" and
        // "!auth%3asuccess" both give SUCCESS; a fragment with a literal colon matches none of
        // these cases and gives UNKNOWN.
        switch (_httpUrl.encodedFragment().toLowerCase(Locale.ENGLISH)) {
            case "!auth%3acancel":
                return LoginState.CANCEL;
            case "!auth%3asuccess":
                return LoginState.SUCCESS;
            case "!auth%3afail":
                return LoginState.FAIL;
            default:
                return LoginState.UNKNOWN;
        }
    }
}
