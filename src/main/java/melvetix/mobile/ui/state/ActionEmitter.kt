/*
 * Suspending sink that receives state-changing actions produced while commands execute.
 */
package melvetix.mobile.ui.state

interface ActionEmitter<State> {
    suspend fun emit(action: Action<State>)
}
