/*
 * Maps dispensary flag strings to constants: parse scans entries in declaration order and returns
 * the first whose value matches exactly, case included, or null when none does.
 */
package melvetix.mobile.models.dispensary

enum class DispensaryFlag(val value: String) {
    DELIVERY("delivery"),
    DUAL_LICENSE("dualLicense"),
    MEDICAL("medical"),
    RECREATIONAL("recreational"),
    STOREFRONT("storefront"),
    LICENSED("licensed"),
    ADA("ada"),
    ATM("atm"),
    CASH("cash"),
    /**
     * The wire string is "credit_cards", so parse("credit_cards") returns ACCEPTS_DEBIT.
     */
    ACCEPTS_DEBIT("credit_cards"),
    VETERAN_DISCOUNT("veteran_discount"),
    INDIGENOUS("indigenous"),
    VERIFIED_INFO_LISTING("verifiedInfoListing"),
    UNVERIFIED_INFO_LISTING("unverifiedInfoListing"),
    MELVETIX_LIST_BADGE("melvetixListBadge"),
    HEMP_THC("hempThc");

    companion object {
        fun parse(value: String): DispensaryFlag?  {
            for (flag in entries) {
                if (flag.value == value) {
                    return flag
                }
            }

            return null
        }
    }
}
