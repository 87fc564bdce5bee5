/*
 * Fetches a menu item by id and, on success, also records as the selected variant the one whose id
 * matches the requested variant id.
 */
package melvetix.android.dispensary.menu.itemdetail.store

import io.reactivex.Observable
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.state.AbsSapphireLoadCommand
import melvetix.android.state.CompositeAction
import melvetix.mobile.models.menu.MenuItem

class LoadMenuItemCommand(
    private val dispensaryApiClient: DispensaryApiClient,
    private val menuItemId: Long,
    private val variantId: Long
) : AbsSapphireLoadCommand<MenuItem, MenuItemState>() {
    override fun loadData(): Observable<MenuItem> = dispensaryApiClient.getMenuItem(menuItemId, null).toObservable()

    override fun successAction(data: MenuItem): (MenuItemState) -> MenuItemState {
        val action = super.successAction(data)
        // If no variant has this id, find returns null and the selected variant is set to null.
        val selectedVariant = data.variants.find { it.id == variantId }
        val additionalStateChanges = MenuItemState.setSelectedVariant(selectedVariant)
        // The base success action is kept and combined with the selection, so whatever the base
        // class applies on success still happens.
        return CompositeAction(action, additionalStateChanges)
    }
}
