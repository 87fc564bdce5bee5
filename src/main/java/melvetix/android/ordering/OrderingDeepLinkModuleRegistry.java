/*
 * Builds the registry's match index from one tab-separated entry, a link template and the activity
 * it opens, and hands the parsed index to BaseRegistry on construction.
 */
package melvetix.android.ordering;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

/**
 * DeepLinkDispatch registry of OrderingDeepLinkModule: the order status link, which MainActivity resolves.
 */
public final class OrderingDeepLinkModuleRegistry extends BaseRegistry {

  public OrderingDeepLinkModuleRegistry() {
    super(Utils.readMatchIndexFromStrings(new String[]{matchIndex()}), new String[0]);
  }

  private static String matchIndex() {
    // The {reservationId} placeholder matches whatever that path segment holds and is captured as
    // a parameter.
    return "melvetix://pickup/status/{reservationId}\tcom.melvetix.android.activities.home.MainActivity\n";
  }
}
