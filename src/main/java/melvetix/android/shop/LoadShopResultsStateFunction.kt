/*
 * Wraps loadShopResults(state) as a suspend (ShopState) -> Unit function value.
 */
package melvetix.android.shop

internal class LoadShopResultsStateFunction(
    private val viewModel: ShopViewModel,
) : suspend (ShopState) -> Unit {
    override suspend operator fun invoke(state: ShopState) {
        viewModel.loadShopResults(state)
    }
}
