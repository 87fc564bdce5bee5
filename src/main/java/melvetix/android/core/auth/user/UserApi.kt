/*
 * Retrofit interface whose single call fetches the user settings endpoint as a UserDTO.
 */
package melvetix.android.core.auth.user

import io.reactivex.Single

import melvetix.android.core.auth.user.model.UserDTO

import retrofit2.http.GET

interface UserApi {

    @GET("user/settings")
    fun getUserProfile(): Single<UserDTO>

}
