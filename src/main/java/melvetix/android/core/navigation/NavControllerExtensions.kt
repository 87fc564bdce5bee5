package melvetix.android.core.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController

/**
 * Helper extension functions to allow arguments to be passed to other fragments.
 */

private const val ARGS_KEY = "args"

/**
 * Sets a [Bundle] containing arguments on the back stack entry identified by [destinationId].
 */
fun NavController.setNavigationArgs(
    @IdRes destinationId: Int,
    args: Bundle,
) {
    // getBackStackEntry throws if destinationId is not on the back stack, so call this only once
    // that entry exists.
    getBackStackEntry(destinationId).savedStateHandle.setArgs(args)
}

/**
 * Gets a [Bundle] containing arguments for the current navigation event.
 */
fun NavController.getCurrentNavigationArgs(): Bundle? {
    // Null when there is no current entry or nothing is stored under ARGS_KEY.
    return currentBackStackEntry?.savedStateHandle?.getArgs()
}

private fun SavedStateHandle.setArgs(args: Bundle) {
    set(ARGS_KEY, args)
}

private fun SavedStateHandle.getArgs(): Bundle? {
    return get<Bundle>(ARGS_KEY)
}
