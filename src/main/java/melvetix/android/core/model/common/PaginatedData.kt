/*
 * Pairs a list of items with a separate total count, which defaults to zero and is not derived
 * from the list size.
 */
package melvetix.android.core.model.common

data class PaginatedData<T>(val data: List<T> = emptyList(), val totalCount: Int = 0)
