package melvetix.android.core.ui.search

import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

import melvetix.android.core.ui.rv.MappingModel

/**
 * Allows clients to supply different types of filterers.
 *
 */
abstract class SearchFilter {
    /** Use to supply the observable used to filter the autocomplete field.
     * Using an object here allows us to create a cancellable query mechanism.
     */
    fun filter(input: CharSequence): Maybe<List<MappingModel<*>>> {
        // Queries run on the io scheduler, so implementations may block, and results arrive off
        // the main thread.
        return getFilterObservable(input).subscribeOn(Schedulers.io())
    }

    abstract fun getFilterObservable(query: CharSequence): Maybe<List<MappingModel<*>>>

    companion object {
        val EMPTY = object : SearchFilter() {
            override fun getFilterObservable(query: CharSequence): Maybe<List<MappingModel<*>>> {
                // Completes without a value, so no result list is ever emitted.
                return Maybe.empty()
            }
        }
    }
}
