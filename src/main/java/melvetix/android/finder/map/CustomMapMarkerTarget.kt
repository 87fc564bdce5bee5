/*
 * A Picasso Target that turns a downloaded image into a Google Maps marker icon. On load it
 * inflates the given layout and puts the bitmap into its location_image view. It then measures and
 * lays out the view at its natural size, renders it into an ARGB bitmap and sets that as the
 * marker's icon. On both load and failure it invokes the optional callback with this target.
 */
package melvetix.android.finder.map

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import melvetix.android.finder.R
import melvetix.mobile.logging.Logger

class CustomMapMarkerTarget(
  private val marker: Marker,
  private val layoutInflater: LayoutInflater,
  @param:LayoutRes private val layoutId: Int
) : Target {

  private val logger = Logger.withContext("CustomMapMarkerTarget")

  override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
    // This local view shadows the marker field. setBitmap still works on the field, which holds
    // the map Marker.
    val marker = layoutInflater.inflate(layoutId, null)
    val markerImage = marker.findViewById<ImageView>(R.id.location_image)
    markerImage.setImageBitmap(bitmap)
    // The view is measured with no constraints so it takes its content size. Layout must happen
    // before drawing, or the view would draw at zero size.
    marker.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    marker.layout(0, 0, marker.measuredWidth, marker.measuredHeight)
    val markerBitmap = Bitmap.createBitmap(
      marker.measuredWidth,
      marker.measuredHeight,
      Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(markerBitmap)
    canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
    val background = marker.background
    background?.draw(canvas)
    marker.draw(canvas)
    // An error while setting the icon is logged, not rethrown, so the callback below still runs.
    try {
      setBitmap(markerBitmap)
    } catch (t: Throwable) {
      logger.error("Failed to load map marker image", t)
    }
    callback?.invoke(this)
  }

  private fun setBitmap(bitmap: Bitmap) {
    marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
    // Anchor (0.5, 1) pins the icon's bottom centre to the coordinate. The info window opens at
    // the icon's top centre.
    marker.setAnchor(0.5f, 1f)
    marker.setInfoWindowAnchor(0.5f, 0f)
    marker.isVisible = true
  }

  /**
   * On failure the marker's icon and visibility are left as they were.
   */
  override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
    callback?.invoke(this)
  }

  override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
  var callback: ((CustomMapMarkerTarget) -> Unit)? = null
}
