/*
 * Reducer that replaces the dispensary in the dispensary state with the given one, keeping the
 * load state and other fields.
 */
package melvetix.android.dispensary.store

import melvetix.android.dispensary.core.DispensaryState
import melvetix.mobile.models.dispensary.Dispensary

internal class SetDispensaryAction(
    private val dispensary: Dispensary
) : (DispensaryState) -> DispensaryState {

    override fun invoke(oldState: DispensaryState): DispensaryState {
        return oldState.copy(
            dispensary = dispensary
        )
    }

}
