/*
 * Serializable holder for three optional open statuses (store, delivery and pickup) with
 * hand-written value equality, hashing and text form, so instances with equal fields compare and
 * hash alike.
 */
package melvetix.mobile.networking.models.common.dispensary

import kotlinx.serialization.Serializable

@Serializable
class DispensaryOpenStatusesDTO(val store: DispensaryOpenStatusDTO?, val delivery: DispensaryOpenStatusDTO?, val pickup: DispensaryOpenStatusDTO?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DispensaryOpenStatusesDTO) return false

        if (store != other.store) return false
        if (delivery != other.delivery) return false
        if (pickup != other.pickup) return false

        return true
    }

    override fun hashCode(): Int {
        // A null status hashes to 0 through Kotlin's nullable hashCode, so missing fields still
        // fold into the 31-based combination.
        var result = store.hashCode()
        result = 31 * result + delivery.hashCode()
        result = 31 * result + pickup.hashCode()
        return result
    }

    override fun toString() = "DispensaryOpenStatusesDTO(store=$store, delivery=$delivery, pickup=$pickup)"
}
