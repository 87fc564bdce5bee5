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
    // The request starts here, outside the returned stream, so the local SMS flag change below is
    // emitted without waiting for the server's reply.
    followApiClient.follow(dispensaryId, FollowersApiClient.FollowType.DISPENSARY, receiveSmsUpdates).subscribeEmpty()

    return UpdateFollowedDispensaryAction(dispensaryId, receiveSmsUpdates).toObservable()
  }

  private class UpdateFollowedDispensaryAction(
    private val dispensaryId: Long,
    private val receiveSmsUpdates: Boolean
  ) : (MyAccountTabState<FollowedDispensary>) -> MyAccountTabState<FollowedDispensary> {
    /**
     * Works on a copy of the list, so the previous state's list is never changed in place.
     */
    override fun invoke(oldState: MyAccountTabState<FollowedDispensary>): MyAccountTabState<FollowedDispensary> {
      val updatedList = oldState.data.toMutableList()

      // Only the first entry with a matching id is updated.
      val indexOfDispensary = updatedList.indexOfFirst { it.dispensary.id == dispensaryId }

      // Unknown dispensaries leave the list unchanged
      if (indexOfDispensary != -1) {
        val updatedDispensary = updatedList[indexOfDispensary].copy(sms = receiveSmsUpdates)

        updatedList[indexOfDispensary] = updatedDispensary
      }

      return oldState.copy(data = updatedList)
    }
  }
}
