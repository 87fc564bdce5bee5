/*
 * One cannabinoid entry as read from JSON: display name, three percentile values and an order, all
 * nullable.
 */
package melvetix.android.core.network.model.menu

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CannabinoidDTO(
        val displayName: String?,
        val percentile25: Double?,
        val percentile50: Double?,
        val percentile75: Double?,
        val order: Int?,
)
