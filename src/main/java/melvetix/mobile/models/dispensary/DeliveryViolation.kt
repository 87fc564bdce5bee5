/*
 * Plain, non-serializable pair of a violation type string and its message.
 */
package melvetix.mobile.models.dispensary

data class DeliveryViolation(
    val type: String,
    val message: String
)
