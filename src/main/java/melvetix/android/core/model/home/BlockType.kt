/*
 * Names the four layouts a block can use and maps their string keys to them.
 */
package melvetix.android.core.model.home

enum class BlockType {
    CAROUSEL,
    SIDE_SCROLL,
    GRID,
    LIST;

    companion object {
        /**
         * Matching is exact and case-sensitive, so null, "Carousel" or any unknown key gives null
         * and callers must choose their own fallback.
         */
        fun from(value: String?): BlockType? {
            return when (value) {
                "carousel" -> CAROUSEL
                "sideScroll" -> SIDE_SCROLL
                "grid" -> GRID
                "list" -> LIST
                else -> null
            }
        }
    }
}
