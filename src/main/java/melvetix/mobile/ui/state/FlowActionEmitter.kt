package melvetix.mobile.ui.state

/**
 * Turns a suspending callback into an ActionEmitter. Each emit goes straight to it.
 */
class FlowActionEmitter(
    private val delegate: suspend (Action) -> Unit,
) : ActionEmitter {
    override suspend fun emit(action: Action) {
        delegate(action)
    }
}
