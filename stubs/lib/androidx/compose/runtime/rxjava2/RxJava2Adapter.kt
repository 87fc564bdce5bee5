// Stand-in for androidx.compose.runtime:runtime-rxjava2: subscribeAsState for RxJava 2 sources.
package androidx.compose.runtime.rxjava2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/** Holds [initial] until the Observable emits, then its latest item; disposed when it leaves composition. */
@Composable
fun <R, T : R> Observable<T>.subscribeAsState(initial: R): State<R> =
    asState(this, initial) { onNext -> subscribe { onNext(it) } }

@Composable
fun <R, T : R> Flowable<T>.subscribeAsState(initial: R): State<R> =
    asState(this, initial) { onNext -> subscribe { onNext(it) } }

@Composable
fun <R, T : R> Single<T>.subscribeAsState(initial: R): State<R> =
    asState(this, initial) { onNext -> subscribe { value: T -> onNext(value) } }

@Composable
fun <R, T : R> Maybe<T>.subscribeAsState(initial: R): State<R> =
    asState(this, initial) { onNext -> subscribe { onNext(it) } }

@Composable
private fun <T> asState(source: Any, initial: T, subscribe: ((T) -> Unit) -> Disposable): State<T> {
    val state = remember { mutableStateOf(initial) }
    // A new source disposes the old subscription and subscribes to the new one.
    DisposableEffect(source) {
        val disposable = subscribe { state.value = it }
        onDispose { disposable.dispose() }
    }
    return state
}
