/*
 * Deep-link registry for the video module, built from one match-index chunk read by
 * Utils.readMatchIndexFromStrings and an empty second string array.
 */
package melvetix.android.video;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class VideoDeepLinkModuleRegistry extends BaseRegistry {

  public VideoDeepLinkModuleRegistry() {
    super(
            Utils.readMatchIndexFromStrings(new String[]{
             matchIndex0()
            }),
    new String[] {
});
  }

  private static String matchIndex0() {
    return "";
  }
}
