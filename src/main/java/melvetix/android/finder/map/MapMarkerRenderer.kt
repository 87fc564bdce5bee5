/*
 * Places dispensary markers on a GoogleMap. Custom and platinum types get a logo loaded through
 * Picasso into an inflated layout, and all other types get a bundled drawable icon. Pending image
 * targets stay in a list until their callback removes them, and clear() cancels and drops whatever
 * is still pending. Markers passed to addMarkers also go into a cache that clear() empties.
 */
package melvetix.android.finder.map

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.CropCircleTransformation
import melvetix.android.core.ext.layoutInflater
import melvetix.android.core.ui.image.ImageCdnClient
import melvetix.android.core.ui.image.ImageCdnParams
import melvetix.android.finder.R
import melvetix.mobile.ui.finder.MapMarkerType

internal class MapMarkerRenderer(
  private val context: Context,
  private val map: GoogleMap,
  private val picasso: Picasso,
  private val imageCdnClient: ImageCdnClient
) {
  /**
   * Icons are decoded lazily, so a type that never appears never loads its drawable.
   */
  private val basic: BitmapDescriptor by lazy { BitmapDescriptorFactory.fromResource(R.drawable.ic_finder_basic) }
  private val standard: BitmapDescriptor by lazy { BitmapDescriptorFactory.fromResource(R.drawable.ic_finder_standard) }
  private val proStore: BitmapDescriptor by lazy { BitmapDescriptorFactory.fromResource(R.drawable.ic_finder_pro_store) }
  private val proDelivery: BitmapDescriptor by lazy { BitmapDescriptorFactory.fromResource(R.drawable.ic_finder_pro_delivery) }

  private val targets = mutableListOf<CustomMapMarkerTarget>()
  private val mapMarkersCache = mutableListOf<DispensaryMarker>()

  fun addMarkers(dispensaryMarkers: List<DispensaryMarker>) {
    mapMarkersCache += dispensaryMarkers
    dispensaryMarkers.forEach {
      when (it.mapMarkerType) {
        MapMarkerType.CUSTOM, MapMarkerType.PLATINUM -> addCustomMarker(it)
        else -> addRegularMarker(it)
      }
    }
  }

  fun clear() {
    mapMarkersCache.clear()
    targets.forEach { picasso.cancelRequest(it) }
    targets.clear()
  }

  private fun addCustomMarker(dispensaryMarker: DispensaryMarker) {
    addMarker(dispensaryMarker)?.let { loadMarkerImage(dispensaryMarker, it) }
  }

  private fun addRegularMarker(dispensaryMarker: DispensaryMarker) {
    addMarker(dispensaryMarker, getMarkerResource(dispensaryMarker))
  }

  /**
   * Custom markers pass no icon, so they are added with visible set to false, and any later
   * display depends on the image target.
   */
  private fun addMarker(dispensaryMarker: DispensaryMarker, icon: BitmapDescriptor? = null): Marker? {
    val options = MarkerOptions().apply {
      position(dispensaryMarker.latLng.toAndroidLatLng())
      icon(icon)
      if (dispensaryMarker.mapMarkerType == MapMarkerType.PLATINUM) {
        // Platinum markers anchor at the bottom centre of their image; every other marker is
        // centred on its coordinate.
        anchor(0.5f, 1f)
      } else {
        anchor(0.5f, 0.5f)
      }
      visible(icon != null)
    }

    // If the map returns null, no zIndex or tag is set and the custom path loads no image; the tag
    // carries the dispensary object on the marker.
    return map.addMarker(options)?.apply {
      zIndex = dispensaryMarker.zIndex
      tag = dispensaryMarker.dispensary
    }
  }

  private fun loadMarkerImage(dispensaryMarker: DispensaryMarker, mapMarker: Marker) {
    val layoutRes = if (dispensaryMarker.mapMarkerType == MapMarkerType.PLATINUM) {
      R.layout.finder_marker_premium
    } else {
      R.layout.finder_marker_custom
    }

    val target = CustomMapMarkerTarget(mapMarker, context.layoutInflater, layoutRes).apply {
      // The target drops itself from the list through this callback.
      callback = { targets.remove(it) }
    }
    targets += target

    val imageUrl = dispensaryMarker.logoUrl
    val imageSpec = ImageCdnParams()
    // A null logo URL becomes an empty string before the CDN transform; the result is cropped to a
    // circle and drawn without fade.
    picasso.load(imageCdnClient.transformURL(imageUrl.orEmpty(), imageSpec))
      .transform(CropCircleTransformation())
      .noFade()
      .into(target)
  }

  /**
   * Any type not listed, BASIC included, falls back to the basic icon.
   */
  private fun getMarkerResource(dispensaryMarker: DispensaryMarker): BitmapDescriptor =
    when (dispensaryMarker.mapMarkerType) {
      MapMarkerType.STANDARD -> standard
      MapMarkerType.PRO_STOREFRONT -> proStore
      MapMarkerType.PRO_DELIVERY -> proDelivery
      else -> basic
    }
}
