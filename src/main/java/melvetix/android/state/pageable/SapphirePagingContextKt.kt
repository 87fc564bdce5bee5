/*
 * Position checks on a paging context; when take is 0, isFirstPage is always true.
 */
@file:JvmName("SapphirePagingContextKt")

package melvetix.android.state.pageable

fun SapphirePagingContext.isFirstPage(): Boolean = skip == 0
fun SapphirePagingContext.isPaging(): Boolean = page > 0
