/*
 * Moshi-parsed wrapper holding an optional list of dispensaries with matched strains.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DispensariesWithMatchingStrainsDTO(
    val data: List<DispensaryWithMatchingStrainsDTO>? = null,
)
