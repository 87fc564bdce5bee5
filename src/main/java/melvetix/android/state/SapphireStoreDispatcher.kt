/*
 * Feeds each observed action into the store's queued dispatch and ignores completion and errors,
 * so a failing stream adds no state change.
 */
package melvetix.android.state

import io.reactivex.observers.DisposableObserver

class SapphireStoreDispatcher<T : Any>(private val store: SapphireStore<T>) : DisposableObserver<Function1<T, T>>() {

    override fun onNext(action: Function1<T, T>) = store.dispatch(action)

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        // nothing
    }

}
