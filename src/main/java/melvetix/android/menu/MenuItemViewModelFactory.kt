/*
 * Creates a new MenuItemViewModel from the given MenuItem on each call to newInstance.
 */
package melvetix.android.menu

import melvetix.android.core.ResourceProvider
import melvetix.android.core.config.remoteconfig.FeatureFlagClient
import melvetix.android.ordering.CartViewModel
import melvetix.mobile.models.menu.MenuItem

class MenuItemViewModelFactory(
    private val resourceProvider: ResourceProvider,
    private val featureFlagClient: FeatureFlagClient,
    private val cartViewModel: CartViewModel
) {
    fun newInstance(menuItem: MenuItem): MenuItemViewModel {
        return MenuItemViewModel(
            menuItem
        )
    }
}
