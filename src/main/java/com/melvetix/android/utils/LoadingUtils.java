package com.melvetix.android.utils;

import android.view.View;
import android.widget.ProgressBar;

/**
 * Shows a screen's progress indicator while its content loads. An indeterminate load (the first page) hides the
 * content behind the indicator; a determinate one (a further page) keeps the content shown beneath it.
 */
public final class LoadingUtils {

    private LoadingUtils() {}

    public static void startLoading(View contentView, View progressView) {
        startLoading(contentView, progressView, true);
    }

    public static void startLoading(View contentView, View progressView, boolean indeterminate) {
        if (progressView instanceof ProgressBar) {
            ((ProgressBar) progressView).setIndeterminate(indeterminate);
        }
        progressView.setVisibility(View.VISIBLE);
        contentView.setVisibility(indeterminate ? View.GONE : View.VISIBLE);
    }

    public static void stopLoading(View contentView, View progressView) {
        progressView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }
}
