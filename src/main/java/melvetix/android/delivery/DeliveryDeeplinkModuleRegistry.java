package melvetix.android.delivery;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class DeliveryDeeplinkModuleRegistry extends BaseRegistry {

  public DeliveryDeeplinkModuleRegistry() {
    super(Utils.readMatchIndexFromStrings(new String[]{matchIndex()}), new String[0]);
  }

  private static String matchIndex() {
    return "melvetix://delivery\tmelvetix.android.delivery.DeliveryListActivity\n" +
        "https://www.melvetix.com/delivery\tmelvetix.android.delivery.DeliveryListActivity\n" +
        "https://melvetix.com/delivery\tmelvetix.android.delivery.DeliveryListActivity\n";
  }
}
