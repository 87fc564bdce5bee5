/*
 * Shows one menu item image in a zoomable view, with the image URL carried as the intent's data
 * URI and optional thumbnail sizes as extras. onCreate first loads a sized image using CDN params
 * built from those extras. When the shared-element enter transition ends, it swaps in the image
 * loaded with no CDN params. The first zoom past scale 1 logs one analytics event, so
 * analyticsContext must be assigned before the user can zoom, or the lateinit access throws.
 */
package melvetix.android.dispensary.menu.itemdetail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.transition.Transition
import melvetix.android.core.ui.TheseusBaseActivity
import melvetix.android.core.ui.image.ImageCdnParams
import melvetix.android.core.ui.image.load
import melvetix.android.dispensary.databinding.MenuItemImageDetailActivityBinding

/** An activity that shows a menu item image in detail with zoom and pan. */
class MenuItemPhotoDetailActivity : TheseusBaseActivity() {

  companion object {
    private const val ARG_THUMBNAIL_WIDTH = "thumbnailWidth"
    private const val ARG_THUMBNAIL_HEIGHT = "thumbnailHeight"

    fun newIntent(
      context: Context,
      imageUrl: String,
      thumbnailWidth: Int? = null,
      thumbnailHeight: Int? = null
    ): Intent {
      val intent = Intent(context, MenuItemPhotoDetailActivity::class.java)
      intent.data = Uri.parse(imageUrl)
      // A null size is stored as a null extra, which the reader treats like a missing one and
      // turns into its -1 default.
      intent.putExtra(ARG_THUMBNAIL_WIDTH, thumbnailWidth)
      intent.putExtra(ARG_THUMBNAIL_HEIGHT, thumbnailHeight)
      return intent
    }
  }

  lateinit var analyticsContext: MenuItemPhotoDetailAnalyticsContext

  private lateinit var viewBinding: MenuItemImageDetailActivityBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    viewBinding = MenuItemImageDetailActivityBinding.inflate(layoutInflater)
    setContentView(viewBinding.root)

    setupView()
    // The listener is registered before the first load, so the transition's end is heard and the
    // full image follows the thumbnail.
    addTransitionListener()
    loadThumbnailImage()
  }

  private fun setupView() {
    viewBinding.image.fade = false
    viewBinding.image.showPlaceholder = false
    viewBinding.image.autoResize = false
    viewBinding.image.preserveImageMatrix = true
    // The listener removes itself on the first scale above 1, so the zoom event is logged at most
    // once per activity instance; for example, 1.2 logs, but 0.9 does not.
    viewBinding.image.setOnScaleChangeListener { scaleFactor, _, _ ->
      // When starting to zoom, track analytics, and remove listener from img view.
      if (scaleFactor > 1.0f) {
        analyticsContext.logInitiateZoom()
        viewBinding.image.setOnScaleChangeListener(null)
      }
    }
  }

  private fun loadThumbnailImage() {
    intent.data?.let { uri ->
      val thumWidth = intent.getIntExtra(ARG_THUMBNAIL_WIDTH, -1).takeIf { it != -1 }
      val thumHeight = intent.getIntExtra(ARG_THUMBNAIL_HEIGHT, -1).takeIf { it != -1 }
      val params =
        ImageCdnParams(height = thumHeight, width = thumWidth)
      loadImage(imageUrl = uri.toString(), params)
    }
  }

  private fun loadFullImage() {
    intent.data?.let { uri -> loadImage(imageUrl = uri.toString()) }
  }

  private fun loadImage(imageUrl: String, params: ImageCdnParams = ImageCdnParams.NONE) {
    // This is set on every load, so the view's shared-element name always equals the URL string.
    viewBinding.image.transitionName = imageUrl
    viewBinding.image.load(imageUrl, params)
  }

  private fun addTransitionListener() {
    // If the window has no enter transition, no listener is added and only the thumbnail-sized
    // image is ever loaded.
    window.sharedElementEnterTransition?.addListener(
      object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {
          loadFullImage()
          transition.removeListener(this)
        }

        override fun onTransitionResume(transition: Transition) {
        }

        override fun onTransitionPause(transition: Transition) {
        }

        // A cancelled transition only unregisters the listener and does not load the full image.
        override fun onTransitionCancel(transition: Transition) {
          transition.removeListener(this)
        }

        override fun onTransitionStart(transition: Transition) {
        }
      }
    )
  }
}
