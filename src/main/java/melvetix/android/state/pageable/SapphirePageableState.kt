/*
 * Extends loadable list state with a paging context and a copy-style newState. Its two reducers
 * append a page of items or replace the context. Each one casts the result of newState back to
 * STATE, so implementations must return their own type.
 */
package melvetix.android.state.pageable

import melvetix.android.state.SapphireReducer
import melvetix.android.state.SapphireLoadableState

interface SapphirePageableState<T> : SapphireLoadableState<List<T>> {
    val pagingContext: SapphirePagingContext

    fun newState(
        pagingContext: SapphirePagingContext = this.pagingContext
    ): SapphireLoadableState<List<T>>

    class AppendDataAction<T, STATE : SapphirePageableState<T>> constructor(private val data: List<T>) :
        SapphireReducer<STATE> {
        override fun invoke(oldState: STATE): STATE {
            // toMutableList copies the old list, so the previous state's data stays unchanged and
            // new items follow the existing ones.
            val mutableData = oldState.data.toMutableList()
            mutableData.addAll(data)
            return oldState.newState(data = mutableData) as STATE
        }
    }

    class SetPagingContextAction<T, STATE : SapphirePageableState<T>> constructor(private val pagingContext: SapphirePagingContext) :
        SapphireReducer<STATE> {
        override fun invoke(oldState: STATE): STATE =
            oldState.newState(pagingContext = pagingContext) as STATE
    }
}
