/*
 * Builds the ImageCdnClient from the injected ImgixConfig; each get() call makes a new
 * ImgixImageCdnClient.
 */
package melvetix.android.core.ui.image

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import toothpick.ProvidesSingletonInScope

@Singleton
@ProvidesSingletonInScope
class ImageCdnClientProvider : Provider<ImageCdnClient> {

  /**
   * Must be injected before get() runs, or reading it throws.
   */
  @Inject lateinit var imgixConfig: ImgixConfig

  override fun get(): ImageCdnClient {
    return ImgixImageCdnClient(domain = imgixConfig.domain, signKey = imgixConfig.signKey)
  }

}
