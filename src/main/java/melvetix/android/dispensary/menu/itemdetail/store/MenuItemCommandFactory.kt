/*
 * Builds the load commands for the menu item detail state, supplying the API clients held here, so
 * callers pass only ids or a slug.
 */
package melvetix.android.dispensary.menu.itemdetail.store

import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.core.network.clients.StrainApiClient
import melvetix.android.state.SapphireCommand

class MenuItemCommandFactory(
    private val strainApiClient: StrainApiClient,
    private val dispensaryApiClient: DispensaryApiClient,
) {

    fun loadMenuItem(menuItemId: Long, variantId: Long): SapphireCommand<MenuItemState> =
        LoadMenuItemCommand(dispensaryApiClient, menuItemId, variantId)

    /**
     * An empty slug gives a command that emits no actions at all.
     */
    fun loadStrainCommand(strainSlug: String): SapphireCommand<MenuItemState> =
        LoadStrainCommand(strainApiClient, strainSlug)
}
