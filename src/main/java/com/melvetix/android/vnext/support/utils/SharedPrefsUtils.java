/*
 * Reads and writes small persistent settings in one private SharedPreferences file: the finder
 * home tab, feedback prompt state, the upgrade dialog time, push dialog and push ad flags, and
 * support message visibility. Each getter supplies its own default for a missing key, and each
 * setter writes through apply, which updates the in-memory values at once and saves to disk in the
 * background. Times are stored as epoch milliseconds and enums as ordinals.
 */
package com.melvetix.android.vnext.support.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.melvetix.android.vnext.api.models.LocationType;

import org.joda.time.DateTime;

public class SharedPrefsUtils {
    /**
     * Changing this name or any key below leaves saved values unreachable, and readers then return
     * their defaults.
     */
    private static final String SHARED_PREFS_NAME = "com.melvetix.android.vnext.sharedprefs";

    private static final String DEBUG_ENDPOINT_SELECTOR         = "vNext.debug.selectedEndpoint";
    private static final String ALLOW_PUSH_ADS                  = "vNext.messaging.allowPushAds";

    private static final String FEEDBACK_DIALOG_ALLOWED_KEY     = "vNext.feedback.allowed";
    private static final String FEEDBACK_DIALOG_LAUNCH_COUNT_KEY= "vNext.feedback.launchCount";
    private static final String FEEDBACK_DIALOG_LAST_SHOWN_KEY  = "vNext.feedback.lastShown";

    private static final String FINDER_HOME_TAB_KEY             = "vNext.finderHome.lastSelectedTab";

    private static final String VERSION_CHECK_LAST_SHOWN_KEY    = "vNext.versioncheck.lastShown";

    private static final String SHOW_PUSH_DIALOG                = "vNext.messaging.showPushDialog";

    private static final String SHOW_SUPPORT_MESSAGES_KEY       = "vNext.support.showMessages";

    private static SharedPreferences getSharedPrefs(Context context) {
        return context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor editSharedPrefs(Context context) {
        return getSharedPrefs(context).edit();
    }

    /**
     * A null default becomes dispensary; the stored ordinal, or the default's ordinal when nothing
     * is saved, is turned back into a LocationType by fromOrdinal.
     */
    public static LocationType getFinderHomeTab(Context context, LocationType defaultTab) {
        if (defaultTab == null) {
            defaultTab = LocationType.dispensary;
        }
        // Saved as an ordinal, so reordering LocationType constants changes which tab an existing
        // saved value means.
        int defaultOrdinal = defaultTab.ordinal();
        return LocationType.fromOrdinal(getSharedPrefs(context).getInt(FINDER_HOME_TAB_KEY, defaultOrdinal));
    }

    public static void setFinderHomeTab(Context context, LocationType locationType) {
        // A null LocationType clears the saved preference and deletes the key.
        if (locationType == null) {
            editSharedPrefs(context).remove(FINDER_HOME_TAB_KEY).apply();
        } else {
            int tabIndex = locationType.ordinal();
            editSharedPrefs(context).putInt(FINDER_HOME_TAB_KEY, tabIndex).apply();
        }
    }

    public static int getLaunchCount(Context context) {
        return getSharedPrefs(context).getInt(FEEDBACK_DIALOG_LAUNCH_COUNT_KEY, 0);
    }

    /**
     * Adds one to the stored count, which reads as 0 when absent, so the first call stores 1.
     */
    public static void incrementLaunchCount(Context context) {
        int currCount = getLaunchCount(context);
        editSharedPrefs(context).putInt(FEEDBACK_DIALOG_LAUNCH_COUNT_KEY, currCount + 1).apply();
    }

    public static void resetLaunchCount(Context context) {
        editSharedPrefs(context).putInt(FEEDBACK_DIALOG_LAUNCH_COUNT_KEY, 0).apply();
    }

    public static DateTime getLastFeedbackDialogShownTime(Context context) {
        // Default to 0 milliseconds (epoch).
        long millis = getSharedPrefs(context).getLong(FEEDBACK_DIALOG_LAST_SHOWN_KEY, 0);
        return new DateTime(millis);
    }

    /**
     * Stores the current time, to which FeedbackUtils adds fourteen days before the next prompt
     * can appear.
     */
    public static void markFeedbackDialogShown(Context context) {
        long millis = new DateTime().getMillis();
        editSharedPrefs(context).putLong(FEEDBACK_DIALOG_LAST_SHOWN_KEY, millis).apply();
    }

    /**
     * Defaults to true, so the prompt stays allowed until disallowFeedbackDialog stores false;
     * nothing here sets it back.
     */
    public static boolean isShowingFeedbackDialogAllowed(Context context) {
        return getSharedPrefs(context).getBoolean(FEEDBACK_DIALOG_ALLOWED_KEY, true);
    }

    public static void disallowFeedbackDialog(Context context) {
        editSharedPrefs(context).putBoolean(FEEDBACK_DIALOG_ALLOWED_KEY, false).apply();
    }

    /**
     * As with the feedback time, a missing value reads as the epoch.
     */
    public static DateTime getLastUpgradeDialogShown(Context context) {
        long millis = getSharedPrefs(context).getLong(VERSION_CHECK_LAST_SHOWN_KEY, 0);
        return new DateTime(millis);
    }

    public static void markUpgradeDialogShown(Context context) {
        long millis = new DateTime().getMillis();
        editSharedPrefs(context).putLong(VERSION_CHECK_LAST_SHOWN_KEY, millis).apply();
    }

    /**
     * True until setPushDialogShown is called; this class offers no way to restore it.
     */
    public static boolean shouldShowPushDialog(Context context) {
        return getSharedPrefs(context).getBoolean(SHOW_PUSH_DIALOG, true);
    }

    public static void setPushDialogShown(Context context) {
        editSharedPrefs(context).putBoolean(SHOW_PUSH_DIALOG, false).apply();
    }

    /**
     * Push ads count as allowed until setPushAdsAllowed stores false.
     */
    public static boolean arePushAdsAllowed(Context context) {
        return getSharedPrefs(context).getBoolean(ALLOW_PUSH_ADS, true);
    }

    public static void setPushAdsAllowed(Context context, boolean allowed) {
        editSharedPrefs(context).putBoolean(ALLOW_PUSH_ADS, allowed).apply();
    }

    /**
     * Unlike the other flags this defaults to false, so support messages stay hidden until
     * allowShowingSupportMessages runs.
     */
    public static boolean shouldShowSupportMessages(Context context) {
        return getSharedPrefs(context).getBoolean(SHOW_SUPPORT_MESSAGES_KEY, false);
    }

    public static void allowShowingSupportMessages(Context context) {
        editSharedPrefs(context).putBoolean(SHOW_SUPPORT_MESSAGES_KEY, true).apply();
    }
}
