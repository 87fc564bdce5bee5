/*
 * Reducer returning the state with models added after the existing list.
 */
package melvetix.android.grox.pageable

internal class AppendPageAction<S : PageableState<S, M>, M>(
  private val models: List<M>
) : (S) -> S {
  override fun invoke(oldState: S): S {
    return oldState.update(oldState.model + models)
  }
}
