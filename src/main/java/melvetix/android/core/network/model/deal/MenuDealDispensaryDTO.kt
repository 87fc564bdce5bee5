package melvetix.android.core.network.model.deal

import com.squareup.moshi.JsonClass
import melvetix.android.core.network.model.LatLngDTO

/**
 * Minimal dispensary info embedded within a MenuDeal response.
 *
 * Use [MenuDealDispensaryDTO.toDispensary] to convert to domain model.
 */
@JsonClass(generateAdapter = true)
data class MenuDealDispensaryDTO(
    val id: Long?,
    val name: String?,
    val slug: String?,
    val primaryLocation: LatLngDTO?,
    val locations: List<LatLngDTO>?,
)
