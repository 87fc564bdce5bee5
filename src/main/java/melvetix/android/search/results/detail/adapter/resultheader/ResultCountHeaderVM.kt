/*
 * Holds the result count and query for the header row and formats them into a pluralized label.
 */
package melvetix.android.search.results.detail.adapter.resultheader

import melvetix.android.core.ResourceProvider
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.search.R

class ResultCountHeaderVM(
    private val count: Int,
    private val query: String
) : MappingModel<ResultCountHeaderVM> {

    fun headerLabelText(resourceProvider: ResourceProvider): String {
        // count is passed twice: first to pick the plural form, then as the first format argument
        // ahead of query. In English, a count of 1 picks the singular form.
        return resourceProvider.getQuantityString(
            R.plurals.search_result_count_header_label,
            count,
            count,
            query
        )
    }
}
