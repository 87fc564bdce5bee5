/*
 * Factory for the dispensary store's commands, holding the API clients and preferences manager so
 * callers pass only per-request values. initialize copies the starting menu arguments and type
 * into state; load fetches a dispensary by slug together with its compliance rules.
 */
package melvetix.android.dispensary.store

import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.model.menu.MenuArguments
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.dispensary.core.DispensaryState
import melvetix.android.state.SapphireCommand
import melvetix.mobile.models.menu.MenuType
import melvetix.mobile.networking.clients.MelvetixApiClient

class DispensaryCommandFactory(
    private val dispensaryApiClient: DispensaryApiClient,
    private val generalPrefsManager: GeneralPrefsManager,
    private val melvetixApiClient: MelvetixApiClient
) {

    fun initialize(
        initialMenuArguments: MenuArguments?,
        initialMenuType: MenuType
    ): SapphireCommand<DispensaryState> {
        return InitializeDispensaryStoreCommand(initialMenuArguments, initialMenuType)
    }

    /**
     * A blank slug is not rejected here; the returned command emits an Error load state instead.
     */
    fun load(slug: String): SapphireCommand<DispensaryState> {
        return LoadDispensaryCommand(slug, dispensaryApiClient, generalPrefsManager,
            melvetixApiClient)
    }

}
