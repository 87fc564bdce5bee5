/*
 * Decides when to prompt for app feedback and records each answer, keeping the state in
 * SharedPrefsUtils. The prompt is due only while not disabled, after more than five counted
 * launches, and once fourteen days have passed since it was last marked shown.
 */
package com.melvetix.android.vnext.support.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.melvetix.android.utils.NavigationUtils;

import org.joda.time.DateTime;

import java.util.List;

public class FeedbackUtils {
    private static final int MIN_DAYS_BETWEEN_DIALOGS = 14;
    private static final int LAUNCH_COUNT_DELAY = 5;

    public static boolean shouldShowDialog(Context context) {
        boolean isShowingAllowed = SharedPrefsUtils.isShowingFeedbackDialogAllowed(context);
        int count = SharedPrefsUtils.getLaunchCount(context);
        // With no stored time the last-shown value is the epoch, so on a fresh install only the
        // launch count holds the dialog back.
        boolean timeHasPassed = SharedPrefsUtils.getLastFeedbackDialogShownTime(context)
                .plusDays(MIN_DAYS_BETWEEN_DIALOGS)
                .isBefore(new DateTime());
        // The count must exceed 5, so a count of 6 is the first that passes.
        return isShowingAllowed && count > LAUNCH_COUNT_DELAY && timeHasPassed;
    }

    public static void onAskAgainLaterResponse(Context context) {
        SharedPrefsUtils.markFeedbackDialogShown(context);
        SharedPrefsUtils.resetLaunchCount(context);
    }

    public static void onDontAskAgainResponse(Context context) {
        SharedPrefsUtils.disallowFeedbackDialog(context);
    }

    public static void onRateAppResponse(Context context) {
        final Uri uri = Uri.parse("market://details?id=" + context.getApplicationContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(goToMarket, 0);
        // Opens the store only if some activity handles the market URI; the dialog is disabled
        // either way.
        if (list.size() > 0) {
            context.startActivity(goToMarket);
        }

        onDontAskAgainResponse(context);
    }

    public static void onGiveFeedbackResponse(Context context) {
        NavigationUtils.goToFreshchat(context);
        onAskAgainLaterResponse(context);
    }
}
