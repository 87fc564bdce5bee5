/*
 * Wraps one action in an Observable that emits it once and then completes.
 */
package melvetix.android.grox.ext

import com.groupon.grox.Action

import io.reactivex.Observable

fun <T> Action<T>.toObservable(): Observable<Action<T>> = Observable.just(this)
