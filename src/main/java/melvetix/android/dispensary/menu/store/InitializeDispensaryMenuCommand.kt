/*
 * Exposes InitializeDispensaryMenuAction, built from the dispensary state, as this command's
 * action so that the store can apply the initial menu setup.
 */
package melvetix.android.dispensary.menu.store

import melvetix.android.core.rx.toObservable
import melvetix.android.dispensary.core.DispensaryState
import melvetix.android.state.SapphireCommand

/**
 * Initializes Dispensary Menu state.
 */
class InitializeDispensaryMenuCommand(private val dispensaryState: DispensaryState) : SapphireCommand<DispensaryMenuState> {
    override fun actions() = InitializeDispensaryMenuAction(dispensaryState).toObservable()
}
