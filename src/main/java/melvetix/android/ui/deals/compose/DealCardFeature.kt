/*
 * Three card features; the Compose wrapper passes a list of them to the card.
 */
package melvetix.android.ui.deals.compose

enum class DealCardFeature {
    Favorite,
    Availability,
    Location
}
