/*
 * Produces state transitions as an Observable of state-to-state functions.
 */
package melvetix.android.state

import io.reactivex.Observable

interface SapphireCommand<STATE> {
    fun actions(): Observable<out Function1<STATE, STATE>>
}
