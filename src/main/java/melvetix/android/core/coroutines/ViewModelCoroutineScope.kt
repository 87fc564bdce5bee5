package melvetix.android.core.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Scope for ViewModel work built on the given context. It uses a SupervisorJob, so a failing
 * child doesn't cancel its siblings.
 */
class ViewModelCoroutineScope(context: CoroutineContext) : CoroutineScope {
    /**
     * Adding SupervisorJob last replaces any Job in the given context, so this scope isn't a child
     * of it.
     */
    override val coroutineContext: CoroutineContext = context + SupervisorJob()
}
