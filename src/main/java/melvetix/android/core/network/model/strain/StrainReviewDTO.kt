/*
 * Describes one strain review as a Moshi-mapped data class, so API JSON can be turned into typed
 * fields and back.
 */
package melvetix.android.core.network.model.strain

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime
import melvetix.android.core.network.model.stevo.ReviewUserDetails
import melvetix.android.core.network.model.stevo.STEVOPartialUserDTO

/**
 * Moshi generates this adapter when the code is compiled. Every property is nullable and defaults
 * to null, so a JSON object that lacks any key still parses and leaves that field null. Parsing
 * created needs a ZonedDateTime adapter on the Moshi instance, because Moshi has none built in.
 */
@JsonClass(generateAdapter = true)
data class StrainReviewDTO(
    val consumptionMethod: String? = null,
    val created: ZonedDateTime? = null,
    val form: String? = null,
    val id: Long? = null,
    val isPrivate: Boolean? = null,
    val language: String? = null,
    val moderationStatus: String? = null,
    val potency: Map<String, Double>? = null,
    val rating: Double? = null,
    val reportedBenefits: List<String>? = null,
    val reportedFeelings: List<String>? = null,
    val reportedFlavors: List<String>? = null,
    val reportedNegatives: List<String>? = null,
    val strainSlug: String? = null,
    val text: String? = null,
    val user: STEVOPartialUserDTO? = null,
    val currentUser: ReviewUserDetails? = null,
    val upvotesCount: Int? = null,
)
