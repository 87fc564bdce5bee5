/*
 * Declares an empty class in the product detail package, with no members.
 */
package melvetix.android.product.detail

class ProductDetailPageDeeplinkModule
