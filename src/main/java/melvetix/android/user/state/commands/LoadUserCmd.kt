/*
 * Loads the user profile into UserState. loadData fetches it through the client, and
 * updateDataAction wraps the resulting User in a function that turns one UserState into the next.
 */
package melvetix.android.user.state.commands

import io.reactivex.Observable

import melvetix.android.core.model.user.User
import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.state.loadable.SapphireLoadCmd2
import melvetix.android.user.state.UserState

class LoadUserCmd(private val apiClient: UserApiClient) : SapphireLoadCmd2<User, UserState>() {
  override fun loadData(): Observable<User> {
    // toObservable adapts the client's result to the Observable type that loadData must return.
    return apiClient.getUserProfile().toObservable()
  }

  /**
   * The loaded user is applied to UserState through ApplyUserProfileAction.
   */
  override fun updateDataAction(data: User): (UserState) -> UserState {
    return UserState.ApplyUserProfileAction(data)
  }
}
