/*
 * Declares notification endpoints and the push-subscription lifecycle: create, update, fetch and
 * delete a subscription by id, and add or remove interests under it. Every call is marked
 * RequiresAuth. Dismissals and deletions return Completable, so callers learn only success or
 * failure, while the other calls emit one parsed body.
 */
package melvetix.android.core.network.apis

import io.reactivex.Completable
import io.reactivex.Single
import melvetix.android.core.network.RequiresAuth
import melvetix.android.core.network.model.notification.CreateOneSignalPushSubscriptionBodyDTO
import melvetix.android.core.network.model.notification.PushSubscriptionDTO
import melvetix.android.core.network.model.notification.PushSubscriptionInterestDTO
import melvetix.android.core.network.model.user.MarkNotificationAsReadRequestDTO
import melvetix.android.core.network.model.user.UserNotificationResponseDTO
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserNotificationApi {

  @RequiresAuth
  @GET("v2/user/notification_counts")
  @Headers("Cache-Control: no-store")
  fun getNotificationsCount(): Single<Map<String, Int>>

  @RequiresAuth
  @GET("v2/user/notifications")
  @Headers("Cache-Control: no-store")
  fun getNotifications(@Query("take") take: Int, @Query("skip") skip: Int): Single<UserNotificationResponseDTO>

  @RequiresAuth
  @POST("v2/user/dismissals")
  fun dismissNotification(@Body body: MarkNotificationAsReadRequestDTO): Completable

  @RequiresAuth
  @POST("v2/user/onesignal/subscriptions")
  fun createOneSignalPushSubscription(
    @Body body: CreateOneSignalPushSubscriptionBodyDTO,
  ): Single<PushSubscriptionDTO>

  @RequiresAuth
  @PUT("v2/user/onesignal/subscriptions/{id}")
  fun updateOneSignalPushSubscription(
    @Path("id") id: String,
    @Body body: CreateOneSignalPushSubscriptionBodyDTO,
  ): Single<PushSubscriptionDTO>

  @RequiresAuth
  @GET("v2/user/onesignal/subscriptions/{id}")
  fun getOneSignalPushSubscription(@Path("id") id: String): Single<PushSubscriptionDTO>

  @RequiresAuth
  @DELETE("v2/user/onesignal/subscriptions/{id}")
  fun deleteOneSignalPushSubscription(@Path("id") id: String): Completable

  @RequiresAuth
  @POST("v2/user/onesignal/subscriptions/{id}/interests")
  fun addOneSignalPushInterest(
    @Path("id") subscriptionId: String,
    @Body body: PushSubscriptionInterestDTO,
  ): Single<PushSubscriptionInterestDTO>

  /**
   * Both path segments are needed; subject names the interest removed from subscription id.
   */
  @RequiresAuth
  @DELETE("v2/user/onesignal/subscriptions/{id}/interests/{subject}")
  fun deleteOneSignalPushInterest(
    @Path("id") subscriptionId: String,
    @Path("subject") subject: String,
  ): Completable
}
