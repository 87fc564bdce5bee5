/*
 * Same wrapping as the loadable store, around SapphirePageableState2: inner-state transitions are
 * lifted by copying with a new wrappedState, and observers get only the inner state.
 */
package melvetix.android.state

import io.reactivex.Observable

import melvetix.android.state.loadable.SapphirePageableState2

open class SapphirePageableStore<STATE : Any>(initialState: STATE) :
    SapphireStore<SapphirePageableState2<STATE>>(SapphirePageableState2(wrappedState = initialState)) {

    fun dispatchWrapped(action: Function1<STATE, STATE>) = dispatch { it.copy(wrappedState = action(it.wrappedState)) }

    fun observeWrappedState(): Observable<STATE> = observeState().map { it.wrappedState }

}
