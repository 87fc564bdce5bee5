package melvetix.android.core.network.model.ordering

import com.squareup.moshi.JsonClass

// The delivery address of a reservation
@JsonClass(generateAdapter = true)
data class AddressDTO(
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val state: String? = null
)
