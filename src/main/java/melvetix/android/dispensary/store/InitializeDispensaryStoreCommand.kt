/*
 * Command that emits a single action copying the starting menu arguments and menu type into the
 * dispensary state, leaving every other field as it was.
 */
package melvetix.android.dispensary.store

import io.reactivex.Observable
import melvetix.android.core.model.menu.MenuArguments
import melvetix.android.dispensary.core.DispensaryState
import melvetix.android.state.SapphireCommand
import melvetix.mobile.models.menu.MenuType

internal class InitializeDispensaryStoreCommand(
    private val initialMenuArguments: MenuArguments?,
    private val initialMenuType: MenuType
) : SapphireCommand<DispensaryState> {

    /**
     * Null menu arguments are written as null, replacing any earlier value.
     */
    override fun actions(): Observable<out (DispensaryState) -> DispensaryState> {
        return Observable.just(
            { state: DispensaryState ->
                state.copy(initialMenuArguments = initialMenuArguments, initialMenuType = initialMenuType)
            }
        )
    }
}
