/*
 * A serializable holder for one strain review in which every property is nullable and defaults to
 * null, so a field absent from the input decodes as null. Equality, hashing and text output are
 * written by hand over the same fifteen properties.
 */
package melvetix.mobile.networking.models.strain

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer
import melvetix.mobile.networking.models.user.UserDTO

/**
 * As a plain class rather than a data class, it has no generated equals, hashCode or copy, so the
 * overrides below are what give it value semantics.
 */
@Serializable
class StrainReviewDTO (
	val consumptionMethod: String? = null,
	@Serializable(NullableNativeDateTimeSerializer::class)
	val created: ZonedDateTime? = null,
	val form: String? = null,
	val id: Long? = null,
	val isPrivate: Boolean? = null,
	val potency: Map<String, Double>? = null,
	val rating: Double? = null,
	val reportedBenefits: List<String>? = null,
	val reportedFeelings: List<String>? = null,
	val reportedFlavors: List<String>? = null,
	val reportedNegatives: List<String>? = null,
	val text: String? = null,
	val user: UserDTO? = null,
	val upvotesCount: Int? = null,
	val language: String? = null,
) {
	/**
	 * Two reviews are equal only when all fifteen properties match. Each property is checked in
	 * declaration order, and the method returns false at the first difference. The lists and the
	 * potency map compare by content.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is StrainReviewDTO) return false

		if (consumptionMethod != other.consumptionMethod) return false
		if (created != other.created) return false
		if (form != other.form) return false
		if (id != other.id) return false
		if (isPrivate != other.isPrivate) return false
		if (potency != other.potency) return false
		// Compared through equals() rather than IEEE 754 semantics
		if ((rating as Any?) != other.rating) return false
		if (reportedBenefits != other.reportedBenefits) return false
		if (reportedFeelings != other.reportedFeelings) return false
		if (reportedFlavors != other.reportedFlavors) return false
		if (reportedNegatives != other.reportedNegatives) return false
		if (text != other.text) return false
		if (user != other.user) return false
		if (upvotesCount != other.upvotesCount) return false
		if (language != other.language) return false

		return true
	}

	/**
	 * Folds the same fifteen properties as equals, in the same order, multiplying by 31 before
	 * each add and counting null as 0. For example, if only consumptionMethod is set, with hash h,
	 * the result is h times 31^14, wrapping on overflow. A property added to equals must be added
	 * here too.
	 */
	override fun hashCode(): Int {
		var result = consumptionMethod?.hashCode() ?: 0
		result = 31 * result + (created?.hashCode() ?: 0)
		result = 31 * result + (form?.hashCode() ?: 0)
		result = 31 * result + (id?.hashCode() ?: 0)
		result = 31 * result + (isPrivate?.hashCode() ?: 0)
		result = 31 * result + (potency?.hashCode() ?: 0)
		// Double.hashCode agrees with the boxed comparison in equals, so 0.0 and -0.0 hash
		// differently just as they compare unequal there.
		result = 31 * result + (rating?.hashCode() ?: 0)
		result = 31 * result + (reportedBenefits?.hashCode() ?: 0)
		result = 31 * result + (reportedFeelings?.hashCode() ?: 0)
		result = 31 * result + (reportedFlavors?.hashCode() ?: 0)
		result = 31 * result + (reportedNegatives?.hashCode() ?: 0)
		result = 31 * result + (text?.hashCode() ?: 0)
		result = 31 * result + (user?.hashCode() ?: 0)
		result = 31 * result + (upvotesCount?.hashCode() ?: 0)
		result = 31 * result + (language?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		// Null properties print as "null", and the user, lists and map appear inline through their
		// own toString.
		return "StrainReviewDTO(consumptionMethod=" + consumptionMethod + ", created=" + created + ", form=" + form +
			", id=" + id + ", isPrivate=" + isPrivate + ", potency=" + potency + ", rating=" + rating +
			", reportedBenefits=" + reportedBenefits + ", reportedFeelings=" + reportedFeelings +
			", reportedFlavors=" + reportedFlavors + ", reportedNegatives=" + reportedNegatives + ", text=" + text +
			", user=" + user + ", upvotesCount=" + upvotesCount + ", language=" + language + ")"
	}
}
