/*
 * Lists known payment methods, each with a lowercase wire string; parse turns a string into an
 * entry and getDisplayName turns an entry into a user-facing label.
 */
package melvetix.mobile.models.dispensary

enum class PaymentMethod(val value: String) {
    DUTCHIE_PAY("dutchie_pay"),
    CASH("cash"),
    CREDIT("credit"),
    DEBIT("debit"),
    AERO_PAY("aero_pay"),
    CAN_PAY("can_pay"),
    STRONGHOLD("stronghold");

    companion object {
        /**
         * Case-insensitive match on value; unknown strings return null.
         */
        fun parse(rawValue: String): PaymentMethod? {
            // For example, "Cash" matches CASH, while "check" gives null.
            return entries.find { it.value.equals(rawValue, ignoreCase = true) }
        }
    }
}

fun PaymentMethod.getDisplayName(): String {
    // The when has no else branch, so a new entry won't compile until it gets a label here.
    return when (this) {
        PaymentMethod.DUTCHIE_PAY -> "Pay by Bank"
        PaymentMethod.CASH -> "Cash"
        PaymentMethod.CREDIT -> "Credit"
        PaymentMethod.DEBIT -> "Debit"
        PaymentMethod.AERO_PAY -> "AeroPay"
        PaymentMethod.CAN_PAY -> "CanPay"
        PaymentMethod.STRONGHOLD -> "Stronghold"
    }
}
