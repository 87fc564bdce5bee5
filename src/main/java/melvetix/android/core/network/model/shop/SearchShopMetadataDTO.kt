/*
 * Carries the total hit count, or null when it is absent.
 */
package melvetix.android.core.network.model.shop

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchShopMetadataDTO(
    val totalCount: Int?,
)
