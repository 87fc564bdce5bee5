/*
 * Wraps UserApi so the profile request runs on the IO scheduler and the DTO is turned into a User.
 */
package melvetix.android.core.auth.user

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import melvetix.android.core.auth.user.model.User
import melvetix.android.core.auth.user.model.UserDTO

class UserApiClient(
    private val userApi: UserApi
) {

    fun getUserProfile(): Single<User> =
        userApi.getUserProfile()
            .subscribeOn(Schedulers.io())
            .map(UserDTO::toUser)

}
