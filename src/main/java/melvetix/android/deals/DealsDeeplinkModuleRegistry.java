/*
 * Declares deal deep-link routes and passes them to the DeepLinkDispatch base registry to parse
 * into its match index.
 */
package melvetix.android.deals;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class DealsDeeplinkModuleRegistry extends BaseRegistry {

  public DealsDeeplinkModuleRegistry() {
    super(Utils.readMatchIndexFromStrings(new String[]{matchIndex()}), new String[0]);
  }

  private static String matchIndex() {
    // Each newline-ended entry is a URI template, a tab, then the target activity; {extra_deal_id}
    // captures the path segment after deals.
    return "melvetix://deals/{extra_deal_id}\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://www.melvetix.com/deals/{extra_deal_id}\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://melvetix.com/deals/{extra_deal_id}\tcom.melvetix.android.activities.home.MainActivity\n";
  }
}
