/*
 * Connects commands and Rx streams to a SapphireStore by subscribing to a source of
 * state-transforming functions and passing each function to dispatch. Rx commands are subscribed
 * to directly. Coroutine commands are either wrapped with rxObservable or run inside the caller's
 * coroutine. Plain value streams are mapped to actions first. Every non-suspend helper returns its
 * Disposable, so the caller owns cancellation.
 */
package melvetix.android.state

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.rx2.rxObservable
import melvetix.mobile.ui.state.ActionEmitter
import melvetix.mobile.ui.state.Command

public fun <T : Any> SapphireStore<T>.run(command: SapphireCommand<T>): Disposable {
    return command.actions().subscribeBy(
            onNext = { action -> dispatch(action) }
    )
}

public fun <T: Any> SapphireStore<T>.run(command: Command<T>): Disposable {
    // rxObservable runs the block as a coroutine, and the stream completes when execute returns. A
    // throw inside execute becomes a stream error, which is only printed below.
    return rxObservable<(T) -> T> {
        command.execute(object : ActionEmitter<T> {
            override suspend fun emit(action: ((T) -> T)) {
                send(action)
            }
        })
    }.subscribeBy(
            onNext = { action -> dispatch(action) },
            onError = { it.printStackTrace() }
    )

}

/**
 * Runs inside the caller's coroutine and dispatches each action as it is emitted. It returns only
 * when execute finishes, so there is nothing to dispose.
 */
public suspend fun <T : Any> SapphireStore<T>.runCommand(command: Command<T>) {
    return command.execute(object : ActionEmitter<T> {
        override suspend fun emit(action: ((T) -> T)) {
            dispatch(action)
        }
    })
}

public fun <T: Any, A: ((T) -> T)> Observable<A>.dispatchTo(store: SapphireStore<T>): Disposable {
    return subscribeWith(SapphireStoreDispatcher(store))
}

/**
 * Each value is turned into a state function by action before it is dispatched; for example, with
 * action { s -> { st -> st.copy(name = s) } }, emitting "a" then "b" dispatches two copies.
 */
fun <STATE : Any, VALUE> Observable<VALUE>.writeTo(
        store: SapphireStore<STATE>,
        action: (VALUE) -> (STATE) -> STATE
): Disposable {
    return subscribe(
            { store.dispatch(action(it)) },
            { it.printStackTrace() }
    )
}
