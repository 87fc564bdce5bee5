/*
 * Loads a strain's details together with one page of its reviews. It emits InProgress first, then
 * either a composite that sets the strain, replaces the review list and marks Success, or an Error
 * state carrying the failure. A strain passed in is reused instead of fetching details, and its
 * slug takes precedence over strainSlug.
 */
package melvetix.android.strains.review.list.grox

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import melvetix.android.core.network.clients.StrainApiClient
import melvetix.android.core.rx.toObservable
import melvetix.android.state.Action
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.mobile.logging.Logger
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.StrainReview

class LoadStrainReviewsCommand(
    private val apiClient: StrainApiClient,
    private val strainSlug: String?,
    private val strain: Strain? = null,
    private val page: Int,
    private val take: Int
) : SapphireCommand<StrainReviewListState> {

    private val logger = Logger.withContext("LoadStrainReviewsCommand")

    override fun actions(): Observable<Action<StrainReviewListState>> {
        // Concat subscribes in order, so InProgress always reaches state before any result or
        // error.
        return Observable.concat(
            SetLoadState(LoadState.InProgress).toObservable(),
            loadDetailsAndReviews()
        )
    }

    private fun loadDetailsAndReviews(): Observable<Action<StrainReviewListState>> {
        val strainDetailsObservable = getStrainDetailsObservable()
        val reviewObservable = getStrainReviewsObservable()
        // Zip needs both requests to succeed; if either fails, the whole result becomes the Error
        // state below.
        return strainDetailsObservable
            .zipWith(reviewObservable)
            .toObservable()
            .map<Action<StrainReviewListState>> { (strain, reviews) ->
                CompositeAction<StrainReviewListState>(
                    SetStrainAction(strain),
                    UpdateStrainReviewsAction(reviews, append = false),
                    SetLoadState(LoadState.Success)
                )
            }
            .onErrorReturn {
                logger.error(it.message.orEmpty(), it)
                SetLoadState(LoadState.Error(it))
            }
    }

    /**
     * Without a supplied strain, strainSlug must be non-null or the !! throws.
     */
    private fun getStrainDetailsObservable(): Single<Strain> {
        return if (strain != null) {
            Single.just(strain)
        } else {
            apiClient.getStrainDetails(slug = strainSlug!!)
        }
    }

    private fun getStrainReviewsObservable(): Single<List<StrainReview>> {
        val strainSlug = strain?.slug ?: strainSlug!!
        // Page 0 with take 20 passes 20 and 0; page 1 passes 20 and 20.
        return apiClient.getStrainReviews(strainSlug, take, page * take)
    }
}
