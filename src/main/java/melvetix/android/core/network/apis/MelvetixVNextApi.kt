/*
 * Reads the current terms and posts the user's acceptance. Both calls return Observables, and only
 * the acceptance POST is marked RequiresAuth.
 */
package melvetix.android.core.network.apis

import io.reactivex.Observable
import melvetix.android.core.network.RequiresAuth
import melvetix.android.core.network.model.legal.AcceptedTermsRequestDTO
import melvetix.android.core.network.model.legal.TermsDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface MelvetixVNextApi {
  @GET("v1/terms/current")
  fun getCurrentTerms(): Observable<TermsDTO>

  @RequiresAuth
  @POST("v1/terms/user")
  fun setCurrentTerms(@Body termsRequest: AcceptedTermsRequestDTO): Observable<TermsDTO>
}
