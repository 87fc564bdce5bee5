/*
 * Registers the shop module's deep links with DeepLinkDispatch by parsing one match-index string
 * in the constructor; each entry in it is a URL pattern, a tab and a target activity class name,
 * ended by a newline.
 */
package melvetix.android.shop;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class ShopDeeplinkModuleRegistry extends BaseRegistry {
  public ShopDeeplinkModuleRegistry() {
    super(Utils.readMatchIndexFromStrings(new String[]{matchIndex0()}), new String[0]);
  }

  private static String matchIndex0() {
    // Four entries, all routed to MainActivity; braced segments are path placeholders.
    return "https://www.melvetix.com/shop\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://melvetix.com/shop\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://www.melvetix.com/brands/{brand_slug}/products/{slug}\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://melvetix.com/brands/{brand_slug}/products/{slug}\tcom.melvetix.android.activities.home.MainActivity\n";
  }
}
