/*
 * Kotlin extensions that shorten common RxJava subscribing, concatenation and main-thread
 * scheduling, sending errors to UnknownErrorHandler.
 */
package melvetix.android.core.rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import melvetix.android.core.error.UnknownErrorHandler

private val onNextStub: (Any?) -> Unit = {}
/**
 * subscribeEmpty passes errors here, so they are handed to doNothing.
 */
private val onErrorDoNothingStub: (Throwable) -> Unit = UnknownErrorHandler::doNothing
/**
 * subscribeWithOnNext passes errors here, so they go to throwUnknown.
 */
private val onErrorStub: (Throwable) -> Unit = UnknownErrorHandler::throwUnknown

fun Completable.subscribeEmpty(): Disposable = this.subscribe({}, { onErrorDoNothingStub(it) })
fun <T> Observable<T>.subscribeEmpty(): Disposable = this.subscribe({ onNextStub(it) }, { onErrorDoNothingStub(it) })
fun <T> Observable<T>.subscribeWithOnNext(onNext: (T) -> Unit): Disposable = this.subscribe({ onNext(it) }, { onErrorStub(it) })
/**
 * The T : Any bound is needed because Observable.just rejects null values.
 */
fun <T : Any> T.toObservable(): Observable<T> = Observable.just(this)

/**
 * The expression a + b emits all of a, then subscribes to b only after a completes.
 */
operator fun <T> Observable<T>.plus(other: Observable<out T>): Observable<T> = this.concatWith(other)
operator fun <T> Observable<T>.plus(other: Single<out T>): Observable<T> = this.concatWith(other)

/**
 * Only the subscription moves to the main thread, and later operators may switch threads again.
 */
fun <T> Observable<T>.subscribeOnMainThread(): Observable<T> = subscribeOn(AndroidSchedulers.mainThread())
fun <T> Observable<T>.observeOnMainThread(): Observable<T> = observeOn(AndroidSchedulers.mainThread())
fun <T> Single<T>.observeOnMainThread(): Single<T> = observeOn(AndroidSchedulers.mainThread())
