/*
 * Holds a list's paging state as plain values; each field defaults to zero or false when not
 * given.
 */
package melvetix.android.core.model.shared

@Deprecated("")
data class LegacyPagingContext(
  val pageCount: Int = 0,
  val totalItemCount: Int = 0,
  val pageIndex: Int = 0,
  val pageNumber: Int = 0,
  val pageSize: Int = 0,
  val hasPreviousPage: Boolean = false,
  val hasNextPage: Boolean = false,
  val isFirstPage: Boolean = false,
  val isLastPage: Boolean = false,
)
