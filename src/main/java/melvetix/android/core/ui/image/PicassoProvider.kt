package melvetix.android.core.ui.image

import android.app.Application
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import okhttp3.OkHttpClient
import toothpick.ProvidesSingletonInScope

/**
 * Picasso loads through the app's OkHttpClient, and every remote image request is rewritten to a
 * sized imgix URL first.
 */
@Singleton
@ProvidesSingletonInScope
class PicassoProvider : Provider<Picasso> {

  @Inject lateinit var application: Application
  @Inject lateinit var imgixConfig: ImgixConfig
  @Inject lateinit var okHttpClient: OkHttpClient

  override fun get(): Picasso {
    return Picasso.Builder(application)
      .downloader(OkHttp3Downloader(okHttpClient))
      .requestTransformer(ImgixTransformer(imgixConfig))
      .build()
  }
}
