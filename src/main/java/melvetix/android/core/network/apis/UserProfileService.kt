/*
 * Sends a DELETE to v1/users that is marked RequiresAuth; the Single emits Unit on success.
 */
package melvetix.android.core.network.apis

import io.reactivex.Single
import melvetix.android.core.network.RequiresAuth
import retrofit2.http.DELETE

interface UserProfileService {

  @RequiresAuth
  @DELETE("v1/users")
  fun deleteUser(): Single<Unit>
}
