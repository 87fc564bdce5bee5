/*
 * Models one dispensary promotion as a serializable value; every field has a default, so keys
 * missing from the input fall back to empty strings, zero, null dates or Dispensary.NONE.
 */
package melvetix.mobile.models.dispensary

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer

@Serializable
data class DispensaryPromotion(
    val id: String = "",
    val details: String = "",
    val finePrint: String = "",
    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val endDate: ZonedDateTime? = null,
    val title: String = "",
    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val startDate: ZonedDateTime? = null,
    val imageUrl: String = "",
    val dispensary: Dispensary = Dispensary.NONE,
    val sortOrder: Int = 0
) {
    companion object {
        /**
         * An all-default instance used in place of null; data-class equality lets callers test
         * against it.
         */
        val NONE = DispensaryPromotion()
    }
}
