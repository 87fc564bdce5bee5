/*
 * Lists the ad placements, each with a path. The three map banners share one path.
 */
package melvetix.android.ads.core.ui

enum class AdUnit(val path: String) {
    DISPENSARY_MOBILE_BANNER("app/map"),
    CBD_STORE_MOBILE_BANNER("app/map"),
    DOCTOR_MOBILE_BANNER("app/map"),
    STRAIN_PLAYLIST("app/strain_explore_playlist"),
    STRAIN_DETAIL("app/strain_medrec"),
    STRAIN_SPONSORSHIP("app/strain_sponsorship")
    ;

    /**
     * Prefixes the path with a fixed network segment, so every map banner yields the same ID.
     */
    fun buildAdUnitId(): String {
        return "/YOUR_AD_NETWORK_CODE/$path"
    }
}
