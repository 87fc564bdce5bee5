/*
 * Supplies one base URL string per Retrofit service that ApiModule binds to its own provider.
 */
package melvetix.android.core.network

public interface BaseApiUrls {
    public val apiOg: String
    public val reservationsApi: String
    public val userNotificationService: String
    public val geoIp: String
    public val vNextApi: String
    public val finderServiceApi: String
    public val userProfileService: String
    public val webApi: String
}
