/*
 * Two discount title styles; MenuDealCardViewModel picks one by whether the short title is blank.
 */
package melvetix.android.ui.deals.compose

enum class DiscountTitleStyle {
    Offer,
    PercentOff
}
