/*
 * Lists three review categories, each tied to a fixed lowercase string value.
 */
package melvetix.mobile.networking.models

enum class ReviewType(val value: String) {
    DISPENSARY_REVIEWS("dispensary_reviews"),
    STRAIN_REVIEWS("strain_reviews"),
    PRODUCT_REVIEWS("product_reviews")
}
