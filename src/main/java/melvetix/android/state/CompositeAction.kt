/*
 * Chains state transitions into one, applied left to right; with none, the state passes through
 * unchanged.
 */
package melvetix.android.state

class CompositeAction<T : Any>(private vararg val actions: Function1<T, T>) : Function1<T, T> {

    constructor(actions: List<Function1<T, T>>) : this(*actions.toTypedArray())

    override operator fun invoke(oldState: T): T =
        actions.fold(oldState) { state, action -> action(state) }
}
