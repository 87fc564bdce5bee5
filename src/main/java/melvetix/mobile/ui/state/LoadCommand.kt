package melvetix.mobile.ui.state

class LoadCommand(
    private val dataSource: suspend () -> Any?,
    private val successAction: (Any?) -> Action,
    private val loadingAction: (() -> Action?)? = null,
    private val errorAction: ((Throwable) -> Action?)? = null,
) : Command {
    /**
     * The loading action comes before the fetch. Any throw from fetching or from successAction
     * goes to errorAction. Without errorAction, nothing is emitted.
     */
    override suspend fun execute(emitter: ActionEmitter) {
        try {
            loadingAction?.invoke()?.let { emitter.emit(it) }
            val data = dataSource.invoke()
            emitter.emit(successAction(data))
        } catch (e: Throwable) {
            errorAction?.invoke(e)?.let { emitter.emit(it) }
        }
    }
}
