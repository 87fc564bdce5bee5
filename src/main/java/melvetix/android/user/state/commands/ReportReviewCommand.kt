/*
 * Flags a review as reported: the id is added to the user's flagged reviews at once and removed
 * again if the flag request fails.
 */
package melvetix.android.user.state.commands

import io.reactivex.Observable

import melvetix.android.core.network.clients.ReviewApiClient
import melvetix.android.state.SapphireCommand
import melvetix.android.state.loadable.SapphireLoadableState2
import melvetix.android.user.state.UserState
import melvetix.mobile.networking.models.common.ReviewType

class ReportReviewCommand(private val id: Long,
                          private val type: ReviewType,
                          private val apiClient: ReviewApiClient) : SapphireCommand<SapphireLoadableState2<UserState>> {
    override fun actions(): Observable<out Function1<SapphireLoadableState2<UserState>, SapphireLoadableState2<UserState>>> {
        // The ADD action is emitted before any request result. onErrorReturn follows startWith, so
        // a failure ends the stream with REMOVE and no error reaches the caller.
        return apiClient.flagReview(type, id)
            .toObservable<Function1<SapphireLoadableState2<UserState>, SapphireLoadableState2<UserState>>>()
            .startWith(SapphireLoadableState2.NestedAction(UserState.FlaggedReviewAction(id, UserState.FlaggedReviewAction.Operation.ADD)))
            .onErrorReturn { SapphireLoadableState2.NestedAction(UserState.FlaggedReviewAction(id, UserState.FlaggedReviewAction.Operation.REMOVE)) }
    }
}
