/*
 * Adapts any suspending function into an ActionEmitter, passing each emitted action straight to
 * it.
 */
package melvetix.mobile.ui.state

class FlowActionEmitter<State>(
    private val delegate: suspend (Action<State>) -> Unit,
) : ActionEmitter<State> {
    override suspend fun emit(action: Action<State>) {
        delegate(action)
    }
}
