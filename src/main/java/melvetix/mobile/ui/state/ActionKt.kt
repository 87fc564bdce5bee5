@file:JvmName("ActionKt")

package melvetix.mobile.ui.state

typealias Action = (Any?) -> Any?

fun action(action: Action): Action = { action(it) }

/**
 * Each action receives the previous one's result. With no actions, the input comes back unchanged.
 */
fun composeActions(vararg actions: Action): Action = { value ->
    actions.fold(value) { result, action -> action(result) }
}

fun composeActions(actions: List<Action>): Action = { value ->
    actions.fold(value) { result, action -> action(result) }
}
