/*
 * Converts retail types to and from string keys; key and fromKey invert each other over the three
 * keys.
 */
package melvetix.mobile.models.dispensary

enum class RetailType {
    DISPENSARY, CBDSTORE, DOCTOR;

    fun key(): String {
        return when (this) {
            DISPENSARY -> "dispensary"
            CBDSTORE -> "cbd-store"
            // DOCTOR's key is "clinic", so fromKey("doctor") returns null.
            DOCTOR -> "clinic"
        }
    }

    companion object {
        fun fromKey(key: String): RetailType? {
            return when (key) {
                "clinic" -> DOCTOR
                "dispensary" -> DISPENSARY
                "cbd-store" -> CBDSTORE
                else -> null
            }
        }
    }
}
