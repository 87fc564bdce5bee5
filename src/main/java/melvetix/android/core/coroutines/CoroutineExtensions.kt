package melvetix.android.core.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * cancel() throws IllegalStateException when the scope has no Job; that case is ignored here.
 */
fun CoroutineScope.tryCancel() {
    try {
        cancel()
    } catch (exception: IllegalStateException) {
        // ultimately we don't care if it throws an exception
    }
}
