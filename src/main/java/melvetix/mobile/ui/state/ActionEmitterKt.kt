/*
 * Helpers that fold several actions into one composed action, so a single emit applies them all in
 * order.
 */
@file:JvmName("ActionEmitterKt")

package melvetix.mobile.ui.state

suspend fun <State> ActionEmitter<State>.emitAll(vararg actions: Action<State>) = emit(composeActions(*actions))

suspend fun <State> ActionEmitter<State>.emitAll(actions: List<Action<State>>) = emit(composeActions(actions))
