package melvetix.mobile.ui.state

import kotlin.coroutines.cancellation.CancellationException

class LoadCommand<Data, State>(
    private val load: suspend () -> Data,
    private val onSuccess: (Data) -> Action<State>,
    private val onLoad: (() -> Action<State>?)? = null,
    private val onError: ((Throwable) -> Action<State>?)? = null,
) : Command<State> {
    /**
     * The loading action comes before the fetch. Any throw from fetching or from onSuccess,
     * other than cancellation, goes to onError. Without onError, nothing is emitted.
     */
    override suspend fun execute(emitter: ActionEmitter<State>) {
        try {
            onLoad?.invoke()?.let { emitter.emit(it) }
            val data = load.invoke()
            emitter.emit(onSuccess(data))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError?.invoke(e)?.let { emitter.emit(it) }
        }
    }
}
