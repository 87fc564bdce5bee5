/*
 * Toothpick module that makes Picasso injectable, each instance supplied by PicassoProvider.
 */
package melvetix.android.core.ui.image

import com.squareup.picasso.Picasso
import toothpick.config.Module

class ImageModule: Module() {
  init {
    bind(Picasso::class.java).toProvider(PicassoProvider::class.java)
  }
}
