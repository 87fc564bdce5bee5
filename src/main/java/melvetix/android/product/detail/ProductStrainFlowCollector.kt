package melvetix.android.product.detail

import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.product.detail.state.ProductDetailPageState
import melvetix.mobile.models.strain.Strain

// Maps each page state to the strain of its product, or null when there is no product.
class ProductStrainFlowCollector(private val collector: FlowCollector<Strain?>) : FlowCollector<ProductDetailPageState> {

    /**
     * A state without a product forwards null instead of being skipped, so each state yields one
     * emission.
     */
    override suspend fun emit(value: ProductDetailPageState) {
        val product = value.product
        collector.emit(product?.strain)
    }
}
