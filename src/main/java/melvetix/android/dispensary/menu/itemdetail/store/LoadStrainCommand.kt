/*
 * Loads strain details by slug and tracks that request in its own strain load state, leaving the
 * menu item's load state untouched. Loading, success and error each map to a transform of
 * MenuItemState. On success, storing the strain and marking the load as done are joined into one
 * combined action.
 */
package melvetix.android.dispensary.menu.itemdetail.store

import io.reactivex.Observable
import melvetix.android.core.network.clients.StrainApiClient
import melvetix.android.state.BaseSapphireLoadCmd
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.mobile.models.strain.Strain

class LoadStrainCommand(
    private val strainApiClient: StrainApiClient,
    private val strainSlug: String
) : BaseSapphireLoadCmd<Strain, MenuItemState>() {

    // Without a slug there is no strain to load, so no actions are emitted.
    override fun actions(): Observable<(MenuItemState) -> MenuItemState> =
        if (strainSlug.isEmpty())
            Observable.empty()
        else
            super.actions()

    override fun loadData(): Observable<Strain> =
        strainApiClient.getStrainDetails(strainSlug).toObservable()

    /**
     * Only the strain load state changes here, so the loaded menu item data stays in place while
     * the strain is loaded.
     */
    override fun loadingAction(): (MenuItemState) -> MenuItemState =
        MenuItemStateActions.setStrainLoadState(LoadState.InProgress)

    override fun successAction(data: Strain): (MenuItemState) -> MenuItemState =
        CompositeAction(
            MenuItemStateActions.setStrain(data),
            MenuItemStateActions.setStrainLoadState(LoadState.Success)
        )

    /**
     * The error is kept inside the strain load state and not thrown further, and the strain field
     * is left as it was.
     */
    override fun errorAction(error: Throwable): (MenuItemState) -> MenuItemState =
        MenuItemStateActions.setStrainLoadState(LoadState.Error(error))
}
