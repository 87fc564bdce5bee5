/*
 * Turns a flow of product detail page states into a flow of their products' strains. Collecting it
 * collects the wrapped flow through ProductStrainFlowCollector.
 */
package melvetix.android.product.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.product.detail.state.ProductDetailPageState
import melvetix.mobile.models.strain.Strain

class ProductStrainFlow(private val flow: Flow<ProductDetailPageState>) : Flow<Strain?> {

    override suspend fun collect(collector: FlowCollector<Strain?>) {
        flow.collect(ProductStrainFlowCollector(collector))
    }
}
