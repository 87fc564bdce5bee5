/*
 * A state pairing a model with a load state, where update defaults each argument to its current
 * value.
 */
package melvetix.android.grox.loadable

import melvetix.android.state.LoadState

interface LoadableState<STATE : LoadableState<STATE, MODEL>, MODEL> {
    val loadState: LoadState
    val model: MODEL

    fun update(model: MODEL = this.model, loadState: LoadState = this.loadState): STATE
}
