package melvetix.mobile.ui.state

/**
 * Defines the interface for a command that can be executed within the context of a UI state lifecycle.
 */
interface Command<State> {
    /**
     * Results leave only through the emitter, as actions.
     */
    suspend fun execute(emitter: ActionEmitter<State>)
}
