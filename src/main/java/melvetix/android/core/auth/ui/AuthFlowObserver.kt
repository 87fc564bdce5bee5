package melvetix.android.core.auth.ui

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Singleton

/**
 * Allow to observe authentication flow.
 */
@Singleton
class AuthFlowObserver {

    /**
     * Define authentication flow state.
     */
    enum class State {
        START,
        COMPLETED,
        CANCELLED,
        UNKNOWN
    }

    /**
     * PublishSubject replays nothing, so subscribers only see states set after they subscribe.
     */
    private val subject: Subject<State> = PublishSubject.create()
    private var currentState: State = State.UNKNOWN
        /**
         * Every assignment emits, even when the value is unchanged.
         */
        private set(value) {
            field = value
            subject.onNext(value)
        }

    /**
     * Observes the authentication flow.
     *
     * IMPORTANT: this observable emits all the time even when login started,
     * completed, cancelled etc.
     */
    fun observeAuthFlowState(): Observable<State> = subject

    /**
     * Emits [State.START].
     */
    internal fun moveToStart() {
        currentState = State.START
    }

    /**
     * Emits [State.COMPLETED].
     */
    internal fun moveToCompleted() {
        // COMPLETED is emitted, then UNKNOWN right after, so the state rests at UNKNOWN between
        // flows.
        currentState = State.COMPLETED
        currentState = State.UNKNOWN
    }

    /**
     * Emits [State.CANCELLED].
     */
    internal fun moveToCancelled() {
        currentState = State.CANCELLED
        currentState = State.UNKNOWN
    }
}
