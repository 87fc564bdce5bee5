/*
 * Closed set of playlist kinds: category by name, or curated list by slug.
 */
package melvetix.mobile.models.strain

public sealed class StrainPlaylistType {
    public data class Category(
        public val categoryName: String
    ) : StrainPlaylistType()

    public data class Curated(
        public val slug: String
    ) : StrainPlaylistType()
}
