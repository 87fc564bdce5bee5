package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonClass
import melvetix.android.core.network.model.LatLngDTO

/**
 * One place a dispensary is drawn on the map. Every field defaults to null, so a marker with any
 * subset of these keys parses.
 */
@JsonClass(generateAdapter = true)
data class MapMarkerLocationDTO(
    val index: Long? = null,
    val state: String? = null,
    val country: String? = null,
    val location: LatLngDTO? = null,
    val city: String? = null,
    val label: String? = null,
)
