/*
 * Paging metadata for one result page; every field defaults to zero or false, so a default
 * instance describes no page.
 */
package melvetix.android.core.model.shared

data class PagingContext(
  val pageCount: Int = 0,
  val totalItemCount: Int = 0,
  val pageIndex: Int = 0,
  val pageNumber: Int = 0,
  val pageSize: Int = 0,
  val hasPreviousPage: Boolean = false,
  val hasNextPage: Boolean = false,
  val isFirstPage: Boolean = false,
  val isLastPage: Boolean = false
)
