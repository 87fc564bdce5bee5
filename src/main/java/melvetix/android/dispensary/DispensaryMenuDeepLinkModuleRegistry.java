/*
 * Routes dispensary deep-link URIs to the home activity by passing a table of URI templates to the
 * library's base registry when the registry is constructed.
 */
package melvetix.android.dispensary;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

/**
 * DeepLinkDispatch registry for the dispensary menu module.
 */
@SuppressWarnings({"ALL", "unused"})
public final class DispensaryMenuDeepLinkModuleRegistry extends BaseRegistry {

  public DispensaryMenuDeepLinkModuleRegistry() {
    // The template table is parsed into the match index that the base class uses to look up
    // incoming links.
    super(Utils.readMatchIndexFromStrings(new String[]{matchIndex0()}), new String[]{});
  }

  private static String matchIndex0() {
    // Each line is a URI template, a tab, then the target activity class, and all eight lead to
    // one activity. For example, a custom-scheme link ending in dispensary/abc/menu matches the
    // {slug}/{tab} template with slug abc and tab menu. The https forms accept only
    // dispensary-info paths.
    return "melvetix://dispensary/{slug}\tcom.melvetix.android.activities.home.MainActivity\n" +
        "melvetix://dispensary-info/{slug}\tcom.melvetix.android.activities.home.MainActivity\n" +
        "melvetix://dispensary/{slug}/{tab}\tcom.melvetix.android.activities.home.MainActivity\n" +
        "melvetix://dispensary-info/{slug}/{tab}\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://www.melvetix.com/dispensary-info/{slug}\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://melvetix.com/dispensary-info/{slug}\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://www.melvetix.com/dispensary-info/{slug}/{tab}\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://melvetix.com/dispensary-info/{slug}/{tab}\tcom.melvetix.android.activities.home.MainActivity\n";
  }

}
