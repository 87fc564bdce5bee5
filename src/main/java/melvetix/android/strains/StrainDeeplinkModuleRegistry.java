package melvetix.android.strains;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class StrainDeeplinkModuleRegistry extends BaseRegistry {

  public StrainDeeplinkModuleRegistry() {
    super(Utils.readMatchIndexFromStrings(new String[]{matchIndex()}), new String[0]);
  }

  private static String matchIndex() {
    return "";
  }
}
