package melvetix.mobile.models.dispensary

fun PaymentMethod.getDisplayName(): String {
    // No else branch, so adding a PaymentMethod value fails compilation until labelled here.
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
