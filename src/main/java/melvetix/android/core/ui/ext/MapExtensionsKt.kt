/*
 * Applies the map style stored in the raw map_style resource to a GoogleMap, loading that resource
 * again on each call.
 */
package melvetix.android.core.ui.ext

import android.content.Context

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions

import melvetix.android.core.ui.R

fun GoogleMap.applyMelvetixMapStyle(context: Context)
{
	val mapOptions = MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style)
	setMapStyle(mapOptions)
}
