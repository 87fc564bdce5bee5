/*
 * Builds the DI module that binds the given ImgixConfig, which ImageCdnClientProvider injects, and
 * binds Picasso and ImageCdnClient through providers.
 */
package melvetix.android.core.ui.image

import com.squareup.picasso.Picasso
import melvetix.android.core.ext.newModule

fun imageModule(imgixConfig: ImgixConfig) = newModule {
  bind(ImgixConfig::class.java).toInstance(imgixConfig)
  bind(Picasso::class.java).toProvider(PicassoProvider::class.java)
  bind(ImageCdnClient::class.java).toProvider(ImageCdnClientProvider::class.java)
}
