/*
 * Reducer that replaces a state's model and keeps its current load state.
 */
package melvetix.android.grox.loadable

class SetLoadStateModelAction<STATE : LoadableState<STATE, MODEL>, MODEL>(
    private val model: MODEL
) : (STATE) -> STATE {
    override fun invoke(oldState: STATE): STATE = oldState.update(model = model)
}
