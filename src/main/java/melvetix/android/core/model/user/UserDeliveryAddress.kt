/*
 * Delivery address record pairing an id and a place id with an Address; createdAt defaults to null
 * when unknown.
 */
package melvetix.android.core.model.user

import java.time.ZonedDateTime

import melvetix.mobile.models.dispensary.Address

data class UserDeliveryAddress(
    val id: Long = 0,
    val placeId: String = "",
    val address: Address = Address(),
    val createdAt: ZonedDateTime? = null
) {
    companion object {
        val NONE = UserDeliveryAddress()
    }
}
