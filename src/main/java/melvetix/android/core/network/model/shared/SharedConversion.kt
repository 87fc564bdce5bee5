/*
 * Converts the nullable paging DTO into the non-null PagingContext model.
 */
package melvetix.android.core.network.model.shared

import melvetix.android.core.model.shared.PagingContext

/**
 * A missing number becomes 0 and a missing flag becomes false, so a null hasNextPage reads as no
 * next page.
 */
fun PagingContextDTO.toPagingContext() = PagingContext(
    this.pageCount ?: 0,
    this.totalItemCount ?: 0,
    this.pageIndex ?: 0,
    this.pageNumber ?: 0,
    this.pageSize ?: 0,
    this.hasPreviousPage ?: false,
    this.hasNextPage ?: false,
    this.isFirstPage ?: false,
    this.isLastPage ?: false
)
