/*
 * Turns a Lifecycle into an Rx stream of its events. Each subscription adds its own observer,
 * which is removed on disposal; observeOnDestroy keeps only destroy signals, as Unit.
 */
package melvetix.android.core.ui.activity

import androidx.lifecycle.Lifecycle
import io.reactivex.Observable

fun Lifecycle.observeEvents(): Observable<Lifecycle.Event> {
    return Observable.create { emitter ->
        if (emitter.isDisposed) return@create

        val observer = RxLifecycleEventObserver(emitter)
        addObserver(observer)
        emitter.setCancellable { removeObserver(observer) }
    }
}

fun Lifecycle.observeOnDestroy(): Observable<Unit> = observeEvents()
    .filter { it == Lifecycle.Event.ON_DESTROY }
    .map { }
