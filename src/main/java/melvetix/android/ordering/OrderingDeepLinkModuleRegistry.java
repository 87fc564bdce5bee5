package melvetix.android.ordering;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

/**
 * DeepLinkDispatch registry of OrderingDeepLinkModule: OrderDetailsActivity's app link.
 */
public final class OrderingDeepLinkModuleRegistry extends BaseRegistry {

  public OrderingDeepLinkModuleRegistry() {
    super(Utils.readMatchIndexFromStrings(new String[]{matchIndex()}), new String[0]);
  }

  private static String matchIndex() {
    return "melvetix://pickup/status/{reservationId}\tmelvetix.android.ordering.details.OrderDetailsActivity\n";
  }
}
