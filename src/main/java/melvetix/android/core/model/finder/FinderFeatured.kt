/*
 * Models one featured finder entry as twenty-one constructor fields with empty, zero or false
 * defaults, of which only name, logoImage, coverImage and featuredImageUrl can be read from
 * outside. Equality, hashing and text form are written by hand over every field in declaration
 * order. The three Double fields are handled by bit pattern in both equals and hashCode, so the
 * two stay consistent.
 */
package melvetix.android.core.model.finder

class FinderFeatured(
    private val id: String = "",
    private val slug: String = "",
    private val latitude: Double = 0.0,
    private val longitude: Double = 0.0,
    val name: String = "",
    private val formattedShortLocation: String = "",
    private val tagLine: String = "",
    val logoImage: String = "",
    private val hours: String = "",
    val coverImage: String = "",
    private val starRating: Double = 0.0,
    private val numberOfReviews: Int = 0,
    private val locationType: String = "",
    private val mapMarkerLevel: String = "",
    private val customMapMarkerImage: String = "",
    private val tier: Int = 0,
    private val phone: String = "",
    private val address1: String = "",
    private val address2: String = "",
    val featuredImageUrl: String = "",
    private val hasReservationsEnabled: Boolean = false
) {
    /**
     * Doubles go through compareTo rather than ==, so NaN equals NaN and 0.0 differs from -0.0,
     * which matches how doubleToLongBits treats them in hashCode. With plain ==, 0.0 and -0.0
     * would be equal but hash differently, and an entry with a NaN coordinate would not equal a
     * copy of itself.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other is FinderFeatured -> (
            id == other.id &&
                slug == other.slug &&
                latitude.compareTo(other.latitude) == 0 &&
                longitude.compareTo(other.longitude) == 0 &&
                name == other.name &&
                formattedShortLocation == other.formattedShortLocation &&
                tagLine == other.tagLine &&
                logoImage == other.logoImage &&
                hours == other.hours &&
                coverImage == other.coverImage &&
                starRating.compareTo(other.starRating) == 0 &&
                numberOfReviews == other.numberOfReviews &&
                locationType == other.locationType &&
                mapMarkerLevel == other.mapMarkerLevel &&
                customMapMarkerImage == other.customMapMarkerImage &&
                tier == other.tier &&
                phone == other.phone &&
                address1 == other.address1 &&
                address2 == other.address2 &&
                featuredImageUrl == other.featuredImageUrl &&
                hasReservationsEnabled == other.hasReservationsEnabled
            )

        else -> false
    }

    /**
     * Starts from id's hash and, for each later field, multiplies by 31 before adding that field's
     * hash, in the same order as equals. Every field that equals compares therefore also affects
     * the hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + slug.hashCode()
        // A Double is hashed by folding its 64 raw bits into 32: the high half is xored with the
        // low half, then truncated. For 1.0 the bits 0x3FF0000000000000 fold to 0x3FF00000, which
        // is 1072693248.
        var lat = java.lang.Double.doubleToLongBits(latitude)
        result = 31 * result + (lat xor lat.ushr(32)).toInt()
        // The same local later holds longitude's bits and then starRating's. Each value is folded
        // right after it is assigned, so reusing the variable does not mix values.
        lat = java.lang.Double.doubleToLongBits(longitude)
        result = 31 * result + (lat xor lat.ushr(32)).toInt()
        result = 31 * result + name.hashCode()
        result = 31 * result + formattedShortLocation.hashCode()
        result = 31 * result + tagLine.hashCode()
        result = 31 * result + logoImage.hashCode()
        result = 31 * result + hours.hashCode()
        result = 31 * result + coverImage.hashCode()
        lat = java.lang.Double.doubleToLongBits(starRating)
        result = 31 * result + (lat xor lat.ushr(32)).toInt()
        // Int fields enter the hash as their own value, and the Boolean at the end enters as 1 or
        // 0.
        result = 31 * result + numberOfReviews
        result = 31 * result + locationType.hashCode()
        result = 31 * result + mapMarkerLevel.hashCode()
        result = 31 * result + customMapMarkerImage.hashCode()
        result = 31 * result + tier
        result = 31 * result + phone.hashCode()
        result = 31 * result + address1.hashCode()
        result = 31 * result + address2.hashCode()
        result = 31 * result + featuredImageUrl.hashCode()
        result = 31 * result + (if (hasReservationsEnabled) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "FinderFeatured(id=" + id +
                ", slug=" + slug +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", name=" + name +
                ", formattedShortLocation=" + formattedShortLocation +
                ", tagLine=" + tagLine +
                ", logoImage=" + logoImage +
                ", hours=" + hours +
                ", coverImage=" + coverImage +
                ", starRating=" + starRating +
                ", numberOfReviews=" + numberOfReviews +
                ", locationType=" + locationType +
                ", mapMarkerLevel=" + mapMarkerLevel +
                ", customMapMarkerImage=" + customMapMarkerImage +
                ", tier=" + tier +
                ", phone=" + phone +
                ", address1=" + address1 +
                ", address2=" + address2 +
                ", featuredImageUrl=" + featuredImageUrl +
                ", hasReservationsEnabled=" + hasReservationsEnabled +
                ")"
    }
}
