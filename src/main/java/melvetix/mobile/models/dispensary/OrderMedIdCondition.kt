/*
 * Parses an order's med ID condition from strings such as "not_accepted"; any other string,
 * including different case, gives null.
 */
package melvetix.mobile.models.dispensary

enum class OrderMedIdCondition(val value: String) {
    REQUIRED("required"),
    OPTIONAL("optional"),
    NOT_ACCEPTED("not_accepted");

    companion object {
        fun parse(value: String): OrderMedIdCondition? {
            for (v in entries) {
                if (v.value == value) return v
            }
            return null
        }
    }
}
