/*
 * Fetches a further page of reviews for a slug and emits one composite action. That action appends
 * the reviews to the existing list and records the requested page in state.
 */
package melvetix.android.strains.review.list.grox

import io.reactivex.Observable
import melvetix.android.core.network.clients.StrainApiClient
import melvetix.android.state.Action
import melvetix.android.state.CompositeAction
import melvetix.android.state.SapphireCommand
import melvetix.mobile.logging.Logger

class LoadMoreStrainReviewsCommand(
    private val apiClient: StrainApiClient,
    private val slug: String,
    private val page: Int,
    private val offset: Int
) : SapphireCommand<StrainReviewListState> {

    private val logger = Logger.withContext("LoadMoreStrainReviewsCommand")

    override fun actions(): Observable<Action<StrainReviewListState>> {
        return loadReviews()
    }

    private fun loadReviews(): Observable<Action<StrainReviewListState>> {
        // Passes offset as the second argument, where LoadStrainReviewsCommand passes take, and
        // page * offset as the third; for example, page 2 and offset 20 give 20 and 40.
        return apiClient
            .getStrainReviews(slug, offset, page * offset)
            .toObservable()
            .doOnError {
                // A failed request is logged and produces no action, so the page number
                // and the load state are left as they were.
                logger.error(it.message.orEmpty(), it)
            }
            .onErrorResumeNext(Observable.empty())
            .map<Action<StrainReviewListState>> { reviews ->
                CompositeAction<StrainReviewListState>(
                    UpdateStrainReviewsAction(reviews, append = true),
                    UpdatePaginationValuesAction(page)
                )
            }
    }
}
