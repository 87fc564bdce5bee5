/*
 * Its action stream completes immediately without emitting, so subscribers receive no transitions.
 */
package melvetix.android.state

import io.reactivex.Observable

/**
 * Sapphire command that does nothing.
 */
class EmptySapphireCommand<STATE>: SapphireCommand<STATE> {
    override fun actions(): Observable<Function1<STATE, STATE>> =
        Observable.empty<Function1<STATE, STATE>>()
}
