/*
 * Supplies UserApi through BaseApiProvider, passing it the UserApi class and the Retrofit instance
 * qualified with Api2Retrofit.
 */
package melvetix.android.core.auth

import javax.inject.Singleton

import melvetix.android.core.auth.user.UserApi
import melvetix.android.core.network.Api2Retrofit
import melvetix.android.core.network.BaseApiProvider

import retrofit2.Retrofit

@Singleton
class UserApiProvider(
        @Api2Retrofit retrofit: Retrofit
): BaseApiProvider<UserApi>(
        apiClass = UserApi::class.java,
        retrofit = retrofit)
