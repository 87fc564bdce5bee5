/*
 * Builds a BaseRegistry deep-link registry whose match index is read, through
 * Utils.readMatchIndexFromStrings, from the single string matchIndex0 returns.
 */
package melvetix.android.userNotifications;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class UserNotificationsDeepLinkModuleRegistry extends BaseRegistry {
    private static String matchIndex0() {
        return "";
    }

    public UserNotificationsDeepLinkModuleRegistry() {
        super(Utils.readMatchIndexFromStrings(new String[]{matchIndex0()}), new String[0]);
    }
}
