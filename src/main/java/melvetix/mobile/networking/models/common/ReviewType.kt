/*
 * Review kinds, each holding its string value for serialization or requests.
 */
package melvetix.mobile.networking.models.common

enum class ReviewType(val value: String) {
    DISPENSARY_REVIEWS("dispensary_reviews"),
    STRAIN_REVIEWS("strain_reviews"),
    PRODUCT_REVIEWS("product_reviews"),
}
