package melvetix.android.dispensary;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

/**
 * DeepLinkDispatch registry for the dispensary menu module.
 */
@SuppressWarnings({"ALL", "unused"})
public final class DispensaryMenuDeepLinkModuleRegistry extends BaseRegistry {

  public DispensaryMenuDeepLinkModuleRegistry() {
    super(Utils.readMatchIndexFromStrings(new String[]{matchIndex0()}), new String[]{});
  }

  private static String matchIndex0() {
    return "melvetix://dispensary/{slug}\tmelvetix.android.dispensary.DispensaryActivity\n" +
        "melvetix://dispensary-info/{slug}\tmelvetix.android.dispensary.DispensaryActivity\n" +
        "melvetix://dispensary/{slug}/{tab}\tmelvetix.android.dispensary.DispensaryActivity\n" +
        "melvetix://dispensary-info/{slug}/{tab}\tmelvetix.android.dispensary.DispensaryActivity\n" +
        "https://www.melvetix.com/dispensary-info/{slug}\tmelvetix.android.dispensary.DispensaryActivity\n" +
        "https://melvetix.com/dispensary-info/{slug}\tmelvetix.android.dispensary.DispensaryActivity\n" +
        "https://www.melvetix.com/dispensary-info/{slug}/{tab}\tmelvetix.android.dispensary.DispensaryActivity\n" +
        "https://melvetix.com/dispensary-info/{slug}/{tab}\tmelvetix.android.dispensary.DispensaryActivity\n";
  }

}
