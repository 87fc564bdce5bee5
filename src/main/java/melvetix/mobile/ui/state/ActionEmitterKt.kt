@file:JvmName("ActionEmitterKt")

package melvetix.mobile.ui.state

/**
 * Combines the actions into one, so a single emit applies them all in order.
 */
suspend fun ActionEmitter.emitAll(vararg actions: Action) = emit(composeActions(*actions))

suspend fun ActionEmitter.emitAll(actions: List<Action>) = emit(composeActions(actions))
