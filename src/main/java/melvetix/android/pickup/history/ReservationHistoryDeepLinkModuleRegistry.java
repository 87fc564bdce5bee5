/*
 * Registers deep-link routes with the DeepLinkDispatch library. The constructor parses the match
 * index text into its lookup structure and passes an empty second array.
 */
package melvetix.android.pickup.history;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class ReservationHistoryDeepLinkModuleRegistry extends BaseRegistry {
  public ReservationHistoryDeepLinkModuleRegistry() {
    super(Utils.readMatchIndexFromStrings(new String[]{matchIndex0()}), new String[0]);
  }

  private static String matchIndex0() {
    // Each newline-ended line pairs a URI with the activity class that handles it, separated by a
    // tab.
    return "https://www.melvetix.com/pickup/history\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://melvetix.com/pickup/history\tcom.melvetix.android.activities.home.MainActivity\n";
  }
}
