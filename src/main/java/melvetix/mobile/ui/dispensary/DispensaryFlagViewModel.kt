/*
 * Turns one dispensary flag into a display label by running a fixed English phrase for that flag
 * through a compliance text filter built from the given rules. The label is worked out once, when
 * the object is built.
 */
package melvetix.mobile.ui.dispensary

import melvetix.mobile.compliance.ComplianceTextFilter
import melvetix.mobile.models.ComplianceRules
import melvetix.mobile.models.dispensary.DispensaryFlag

class DispensaryFlagViewModel(
    flag: DispensaryFlag,
    rules: ComplianceRules,
) {
    val textFilter = ComplianceTextFilter(rules)

    val label =
        textFilter.filter(
            when (flag) {
                DispensaryFlag.DELIVERY -> "Delivery"
                DispensaryFlag.MEDICAL -> "Medical"
                DispensaryFlag.STOREFRONT -> "Storefront"
                DispensaryFlag.RECREATIONAL -> "Recreational"
                DispensaryFlag.ATM -> "ATM available"
                DispensaryFlag.ADA -> "ADA Accessible"
                DispensaryFlag.ACCEPTS_DEBIT -> "Accepts Debit Cards"
                DispensaryFlag.VETERAN_DISCOUNT -> "Discounts for Veterans"
                else -> ""
            },
        )
}
