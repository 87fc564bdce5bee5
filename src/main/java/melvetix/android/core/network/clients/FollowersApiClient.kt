/*
 * Follows or unfollows an item of a FollowType. andThen turns each completed call into an
 * Observable that emits one Unit, while a failed call emits its error and no Unit.
 */
package melvetix.android.core.network.clients

import io.reactivex.Observable

import melvetix.mobile.models.user.FollowType
import melvetix.mobile.networking.clients.MelvetixApiClient

class FollowersApiClient(private val melvetixApiClient: MelvetixApiClient) {
  fun follow(id: Long, type: FollowType): Observable<Unit> {
    return melvetixApiClient.rxCreateFollow(id, type).andThen(Observable.just(Unit))
  }

  fun unfollow(id: Long, type: FollowType): Observable<Unit> {
    return melvetixApiClient.rxDeleteFollow(id, type).andThen(Observable.just(Unit))
  }
}
