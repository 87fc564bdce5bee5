/*
 * Builds enabled filter options for product fulfillment methods, grouped under fulfillment-method
 * unless another group id is given.
 */
package melvetix.mobile.models

import melvetix.mobile.core.toSentenceCase
import melvetix.mobile.models.product.ProductFulfillmentMethod

object FilterOptionFactory {

    fun newProductFulfillmentFilter(
        productFulfillmentMethod: ProductFulfillmentMethod,
        groupId: String = "fulfillment-method",
    ): FilterOption {
        // Title is the sentence-cased method value, while value keeps it raw.
        return FilterOption(
            groupId = groupId,
            title = productFulfillmentMethod.value.toSentenceCase(),
            value = productFulfillmentMethod.value,
            isEnabled = true,
        )
    }
}
