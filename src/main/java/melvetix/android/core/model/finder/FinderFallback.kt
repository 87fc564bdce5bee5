/*
 * Describes one fallback finder entry with five strings that default to empty, of which only photo
 * and title can be read from outside; equality, hashing and text form cover all five fields.
 */
package melvetix.android.core.model.finder

class FinderFallback(
    val photo: String = "",
    val title: String = "",
    private val type: String = "",
    private val link: String = "",
    private val slug: String = ""
) {
    companion object {
        private val NONE = FinderFallback()
    }

    /**
     * The private fields count too, so entries with the same photo and title but a different type,
     * link or slug are unequal.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other is FinderFallback -> (photo == other.photo
                && title == other.title
                && type == other.type
                && link == other.link
                && slug == other.slug)
        else -> false
    }

    /**
     * Hashes the fields in the same order as equals, with multiplier 31.
     */
    override fun hashCode(): Int {
        var result = photo.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + slug.hashCode()
        return result
    }

    override fun toString(): String {
        return "FinderFallback(photo=" + photo +
                ", title=" + title +
                ", type=" + type +
                ", link=" + link +
                ", slug=" + slug +
                ")"
    }
}
