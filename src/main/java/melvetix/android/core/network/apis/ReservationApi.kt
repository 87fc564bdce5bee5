/*
 * Declares reservation and cart endpoints. Reservation reads are marked RequiresAuth, while the
 * cart calls use RequiresAuth(optional = true). Reservation results and the add-to-cart result
 * come wrapped in PickupApiResponseDTO, while getCart returns its own CartResponseBodyDTO.
 */
package melvetix.android.core.network.apis

import io.reactivex.Observable
import io.reactivex.Single
import melvetix.android.core.network.RequiresAuth
import melvetix.android.core.network.model.ordering.CartDTO
import melvetix.android.core.network.model.ordering.CartResponseBodyDTO
import melvetix.android.core.network.model.ordering.ReservationDTO
import melvetix.android.core.network.model.pickup.CartItemBodyDTO
import melvetix.android.core.network.model.pickup.PickupApiResponseDTO
import melvetix.android.core.network.model.pickup.ReservationsDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ReservationApi {

  @RequiresAuth
  @GET("reservations/{id}")
  fun getReservation(@Path("id") reservationId: Long): Observable<PickupApiResponseDTO<ReservationDTO>>

  @RequiresAuth
  @GET("reservations")
  fun reservations(): Observable<PickupApiResponseDTO<ReservationsDTO>>

  @RequiresAuth(optional = true)
  @GET("v2/cart")
  fun getCart(): Observable<CartResponseBodyDTO>

  /**
   * Returns a Single, unlike the Observable cart read, so it emits one wrapped CartDTO or an
   * error.
   */
  @RequiresAuth(optional = true)
  @POST("cart_items")
  fun addToCart(@Body bagItem: CartItemBodyDTO): Single<PickupApiResponseDTO<CartDTO>>
}
