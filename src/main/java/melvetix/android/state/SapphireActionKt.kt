package melvetix.android.state

/**
 * A state transition that takes the current state and returns the next one.
 */
internal typealias SapphireAction<STATE> = Function1<STATE, STATE>

/**
 * The same transition, under the name the load commands use.
 */
typealias SapphireReducer<STATE> = Function1<STATE, STATE>

/**
 * The same transition, under the name the pageable states use.
 */
typealias ReduceAction<STATE> = Function1<STATE, STATE>
