/*
 * Holds one state and publishes every change. Dispatched transitions pass through a serialized
 * subject and are applied one at a time to the latest state. dispatchImmediately sets the state
 * directly, outside that queue. Observers get the current state on subscribing, then each new one.
 */
package melvetix.android.state

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import melvetix.mobile.ui.state.composeActions

@Deprecated("")
open class SapphireStore<T : Any>(initialState: T) {

    var state: T = initialState
        private set

    private val stateSubject: Subject<T> = BehaviorSubject.createDefault<T>(initialState)

    /**
     * Serialized, so dispatch may be called from several threads; each action then sees the result
     * of the one before it.
     */
    private val actionReducer: Subject<Function1<T, T>> = PublishSubject.create<Function1<T, T>>().toSerialized()

    private val disposables = CompositeDisposable()

    init {
        disposables += actionReducer.map { it(state) }.subscribe { setState(it) }
    }

    fun dispatch(action: Function1<T, T>) = actionReducer.onNext(action)

    fun dispatch(vararg actions: Function1<T, T>) = actionReducer.onNext(composeActions<T>(*actions))

    fun dispatchImmediately(action: Function1<T, T>) = setState(action(state))

    fun observeState(): Observable<T> = stateSubject.subscribeOn(Schedulers.io())

    internal fun setState(newState: T) {
        state = newState
        stateSubject.onNext(newState)
    }

}
