/*
 * Nullable latitude and longitude pair; the client treats either null as no location.
 */
package melvetix.android.core.location.geoip

data class GeoIpCoordinatesDTO(
    val latitude: Double?,
    val longitude: Double?
)
