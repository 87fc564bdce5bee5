package melvetix.android.core.model.home

enum class BlockType {
    CAROUSEL,
    SIDE_SCROLL,
    GRID,
    LIST;

    companion object {
        /**
         * Exact, case-sensitive match; null or unrecognized strings return null rather than a
         * default.
         */
        fun from(str: String?): BlockType? {
            return when (str) {
                "carousel" -> CAROUSEL
                "sideScroll" -> SIDE_SCROLL
                "grid" -> GRID
                "list" -> LIST
                else -> null
            }
        }
    }
}
