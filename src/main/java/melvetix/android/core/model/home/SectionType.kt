/*
 * Lists the kinds of home blocks; UNKNOWN is HomeSection's default blockType.
 */
package melvetix.android.core.model.home

enum class SectionType {
    MOBILE_FEATURED,
    DISPENSARY_FINDER,
    NEARBY_PICKUP,
    STRAIN_EXPLORER,
    NEARBY_DEALS,
    TRENDING_NEWS,
    VIDEO_PLAYLIST,
    UNKNOWN
}
