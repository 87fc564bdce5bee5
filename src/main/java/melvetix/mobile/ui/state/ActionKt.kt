/*
 * State changes are plain State-to-State functions; composition folds left to right, so
 * composeActions(a, b) returns b(a(state)), and no actions leave the state unchanged.
 */
@file:JvmName("ActionKt")

package melvetix.mobile.ui.state

typealias Action<State> = (State) -> State

fun <State> action(action: State.() -> State): Action<State> = { it.action() }

fun <State> composeActions(vararg actions: Action<State>): Action<State> = { value ->
    actions.fold(value) { result, action -> action(result) }
}

fun <State> composeActions(actions: List<Action<State>>): Action<State> = { value ->
    actions.fold(value) { result, action -> action(result) }
}
