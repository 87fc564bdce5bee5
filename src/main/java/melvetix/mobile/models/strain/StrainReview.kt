/*
 * Models one strain review as an immutable serializable value whose createdAt is read and written
 * through a nullable date-time serializer.
 */
package melvetix.mobile.models.strain

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer

/**
 * Every property has a default, so decoding tolerates missing keys and StrainReview() yields id
 * -1, rating 0.0 and empty lists.
 */
@Serializable
data class StrainReview(val benefits: List<String> = emptyList(),
                        val consumptionForm: ConsumptionForm? = null,
                        val consumptionMethod: ConsumptionMethod? = null,
                        @Serializable(with = NullableNativeDateTimeSerializer::class)
                        val createdAt: ZonedDateTime? = null,
                        val feelings: List<String> = emptyList(),
                        val flavors: List<String> = emptyList(),
                        val helpfulCount: Int = 0,
                        val id: Long = -1L,
                        val isPrivate: Boolean = false,
                        val negatives: List<String> = emptyList(),
                        val potencies: List<StrainPotency> = emptyList(),
                        val rating: Double = 0.00,
                        val text: String = "",
                        val userId: Long = 0,
                        val username: String = ""){

    companion object{
        /**
         * Shared empty review; because data-class equality compares every field, any all-default
         * review equals NONE under ==.
         */
        val NONE: StrainReview = StrainReview()
    }
}
