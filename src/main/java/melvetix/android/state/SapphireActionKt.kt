package melvetix.android.state

/**
 * A state transition that takes the current state and returns the next one.
 */
internal typealias SapphireAction<STATE> = Function1<STATE, STATE>
