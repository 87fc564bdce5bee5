/*
 * Declares the fixed delivery deep-link routes for the DeepLinkDispatch base registry to parse
 * into its match index.
 */
package melvetix.android.delivery;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class DeliveryDeeplinkModuleRegistry extends BaseRegistry {

  public DeliveryDeeplinkModuleRegistry() {
    super(Utils.readMatchIndexFromStrings(new String[]{matchIndex()}), new String[0]);
  }

  private static String matchIndex() {
    // Each newline-ended entry is a URI, a tab, then the target activity; all three open the same
    // home activity.
    return "melvetix://delivery\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://www.melvetix.com/delivery\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://melvetix.com/delivery\tcom.melvetix.android.activities.home.MainActivity\n";
  }
}
