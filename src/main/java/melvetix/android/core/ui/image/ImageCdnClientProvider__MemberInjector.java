/*
 * Sets the imgixConfig field of an ImageCdnClientProvider from the given scope, casting the
 * instance Toothpick returns for ImgixConfig.
 */
package melvetix.android.core.ui.image;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ImageCdnClientProvider__MemberInjector implements MemberInjector<ImageCdnClientProvider> {
  @Override public void inject(ImageCdnClientProvider target, Scope scope) {
    target.imgixConfig = (ImgixConfig) scope.getInstance(ImgixConfig.class);
  }
}
