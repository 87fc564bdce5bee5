/*
 * Command that wraps the given partial review edits in a single UpdateDispensaryReviewAction and
 * emits it as a one-item stream. It passes every argument through unchanged, including nulls,
 * which that action treats as keeping the current value.
 */
package melvetix.android.dispensary.review.store

import io.reactivex.Observable
import melvetix.android.core.rx.toObservable
import melvetix.android.state.SapphireCommand

internal class UpdateDispensaryReviewCommand(
    private val quality: Double? = null,
    private val service: Double? = null,
    private val atmosphere: Double? = null,
    private val text: String? = null,
    private val isFirstVisit: Boolean? = null,
    private val isWouldRecommend: Boolean? = null,
    private val isWouldShopAgain: Boolean? = null
) : SapphireCommand<ComposeDispensaryReviewState> {
    /**
     * The command does no work beyond building this action.
     */
    override fun actions(): Observable<out Action<ComposeDispensaryReviewState>> =
        UpdateDispensaryReviewAction(
            quality = quality,
            service = service,
            atmosphere = atmosphere,
            text = text,
            isFirstVisit = isFirstVisit,
            isWouldRecommend = isWouldRecommend,
            isWouldShopAgain = isWouldShopAgain
        ).toObservable()
}
