/*
 * Loads one page of a product's reviews from the data source and emits the resulting state changes
 * as one batch. The first page replaces the review list and sets the total count, while later
 * pages are folded into the current list by a state-transforming lambda. Cancellation is rethrown
 * so the coroutine can stop.
 */
package melvetix.android.product.detail.state

import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.data.product.ProductDetailPageDataSource
import melvetix.mobile.models.product.ProductReview
import melvetix.mobile.ui.state.ActionEmitter
import melvetix.mobile.ui.state.Command
import melvetix.mobile.ui.state.emitAll
import kotlin.coroutines.cancellation.CancellationException

/**
 * take and skip are passed unchanged both to the data source and to the paging context.
 */
class LoadProductReviewsCommand(
    private val dataSource: ProductDetailPageDataSource,
    private val productSlug: String,
    private val take: Int,
    private val skip: Int
) : Command<ProductDetailPageState> {
    override suspend fun execute(emitter: ActionEmitter<ProductDetailPageState>) {
        // A non-zero skip means a further page is appended to the reviews already loaded
        val isAppend = skip > 0

        try {
            val reviews = dataSource.getProductReviews(
                productSlug = productSlug,
                take = take,
                skip = skip)

            emitter.emitAll(buildList {
                // Whether the returned page had any reviews goes to fromSkip, so an empty page is
                // reported alongside the offset and page size.
                add(ProductDetailPageStateActions.setPagingContext(
                    SapphirePagingContext.fromSkip(skip, take, reviews.reviews.isNotEmpty())))

                if (isAppend) {
                    add(appendProductReviews(reviews.reviews))
                } else {
                    add(ProductDetailPageStateActions.setProductReviews(reviews.reviews))
                    // The total count is only set on the first page, so appends keep the count
                    // from that load.
                    add(ProductDetailPageStateActions.setProductReviewsTotalCount(reviews.totalCount))
                }
            })
        } catch (e: CancellationException) {
            // Rethrown first because the Throwable catch below would otherwise swallow coroutine
            // cancellation.
            throw e
        } catch (e: Throwable) {
            // Any failure but cancellation, including one on a later page, clears every loaded review and zeroes
            // the count. The paging context is left unchanged.
            emitter.emitAll(buildList {
                add(ProductDetailPageStateActions.setProductReviews(emptyList()))
                add(ProductDetailPageStateActions.setProductReviewsTotalCount(0))
            })
        }
    }

    /**
     * Returns a reducer instead of an action so the concatenation uses the list current when it is
     * applied, e.g. 10 loaded plus 10 new gives 20, with no duplicate check.
     */
    private fun appendProductReviews(productReviews: List<ProductReview>): (ProductDetailPageState) -> ProductDetailPageState = { state ->
        state.copy(productReviews = state.productReviews + productReviews)
    }
}
