/*
 * Sends a follow request that sets SMS updates for one dispensary, and only if it succeeds emits a
 * reducer that changes the sms flag on the matching followed dispensary. A failed request
 * completes the stream with nothing emitted, so local state is left as it was.
 */
package melvetix.android.account.tabs.store

import io.reactivex.Observable
import melvetix.android.core.model.user.FollowedDispensary
import melvetix.android.core.network.clients.FollowersApiClient
import melvetix.android.core.rx.subscribeEmpty
import melvetix.android.core.rx.toObservable
import melvetix.android.state.SapphireCommand

class ToggleReceiveDispensarySmsUpdatesCommand(
  private val followApiClient: FollowersApiClient,
  private val dispensaryId: Long,
  private val receiveSmsUpdates: Boolean
) : SapphireCommand<MyAccountTabState<FollowedDispensary>> {

  override fun actions(): Observable<out (MyAccountTabState<FollowedDispensary>) -> MyAccountTabState<FollowedDispensary>> {
    // The request starts when the returned stream is subscribed, and the local SMS flag change is
    // emitted only after the server accepts it.
    return Observable.create<(MyAccountTabState<FollowedDispensary>) -> MyAccountTabState<FollowedDispensary>> { emitter ->
      emitter.setDisposable(
        followApiClient.follow(dispensaryId, FollowersApiClient.FollowType.DISPENSARY, receiveSmsUpdates).subscribe(
          {
            emitter.onNext(UpdateFollowedDispensaryAction(dispensaryId, receiveSmsUpdates))
            // Completing after the one emission ends the stream; the error callback below also
            // completes instead of signalling an error, so subscribers never see the failure.
            emitter.onComplete()
          },
          { emitter.onComplete() }
        )
      )
    }
  }

  private class UpdateFollowedDispensaryAction(
    private val dispensaryId: Long,
    private val receiveSmsUpdates: Boolean
  ) : (MyAccountTabState<FollowedDispensary>) -> MyAccountTabState<FollowedDispensary> {
    override fun invoke(oldState: MyAccountTabState<FollowedDispensary>): MyAccountTabState<FollowedDispensary> {
      val updatedList = oldState.data.toMutableList()

      val indexOfDispensary = updatedList.indexOfFirst { it.dispensary.id == dispensaryId }

      // Unknown dispensaries leave the list unchanged
      if (indexOfDispensary != -1) {
        val updatedDispensary = updatedList[indexOfDispensary].copy(sms = receiveSmsUpdates)

        updatedList[indexOfDispensary] = updatedDispensary
      }

      // A new state copy is returned even when no entry matched.
      return oldState.copy(data = updatedList)
    }
  }
}
