/*
 * Gives DeepLinkDispatch this module's links. The base registry reads its match index from the
 * string matchIndex returns, along with an empty key array.
 */
package melvetix.android.core.auth.ui;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class AuthUiDeepLinkModuleRegistry extends BaseRegistry {

  public AuthUiDeepLinkModuleRegistry() {
    super(Utils.readMatchIndexFromStrings(new String[]{matchIndex()}), new String[0]);
  }

  private static String matchIndex() {
    return "";
  }
}
