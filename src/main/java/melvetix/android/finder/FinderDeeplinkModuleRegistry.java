/*
 * Builds a deep-link registry for this module from a match index given as strings.
 */
package melvetix.android.finder;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class FinderDeeplinkModuleRegistry extends BaseRegistry {

  public FinderDeeplinkModuleRegistry() {
    // The match index comes from the string array, and the second argument is an empty array.
    super(Utils.readMatchIndexFromStrings(new String[]{matchIndex()}), new String[0]);
  }

  private static String matchIndex() {
    return "";
  }
}
