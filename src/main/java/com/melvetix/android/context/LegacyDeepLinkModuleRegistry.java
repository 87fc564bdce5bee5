/*
 * A link registry for the deep link dispatch library, holding a fixed table of app-scheme and web
 * links that all open the home activity. The constructor parses the table from matchIndex into the
 * library's match index and passes an empty array as its second argument.
 */
package com.melvetix.android.context;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class LegacyDeepLinkModuleRegistry extends BaseRegistry {

  public LegacyDeepLinkModuleRegistry() {
    super(Utils.readMatchIndexFromStrings(new String[]{matchIndex()}), new String[0]);
  }

  /** The links that MainActivity's DeepLinkResolver takes and no feature registry holds. */
  private static String matchIndex() {
    // One entry per line: the link, a tab, then the fully qualified activity class; every web path
    // appears with and without the www host so both forms match.
    return "melvetix://explore\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://www.melvetix.com/explore\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://melvetix.com/explore\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://www.melvetix.com/start-exploring\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://melvetix.com/start-exploring\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://www.melvetix.com/strains/lists\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://melvetix.com/strains/lists\tcom.melvetix.android.activities.home.MainActivity\n" +
        "melvetix://deals\tcom.melvetix.android.activities.home.MainActivity\n" +
        "melvetix://my-deals\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://www.melvetix.com/deals\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://melvetix.com/deals\tcom.melvetix.android.activities.home.MainActivity\n" +
        "melvetix://shop\tcom.melvetix.android.activities.home.MainActivity\n" +
        "melvetix://pickup/history\tcom.melvetix.android.activities.home.MainActivity\n";
  }
}
