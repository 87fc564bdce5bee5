/*
 * Common shape of home blocks, generic over the item type of their feed.
 */
package melvetix.android.core.network.model.home

interface BlockDTO<T> {
    val blockType: HomeBlockType?
    val title: String?
    val feed: FeedDTO<T>?
    val expansionLinkText: String?
    val expansionLinkUrl: String?
    val style: StyleDTO?
}
