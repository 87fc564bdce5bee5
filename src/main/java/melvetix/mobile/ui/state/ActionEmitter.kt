package melvetix.mobile.ui.state

interface ActionEmitter {
    /**
     * Passes on one action. Use emitAll to send several at once.
     */
    suspend fun emit(action: Action)
}
