/*
 * Groups the signed-in user's network calls behind one class. Profile and settings go through
 * apiOg, notifications and OneSignal subscriptions through userNotificationApi, reviews, cookies
 * and favourites through MelvetixApiClient, and account deletion through userProfileService. Each
 * method returns a Single or Completable, and DTO responses are converted to app models with to*
 * extension functions. The calls share no state beyond the injected services and the logger, so
 * they can be called in any order. Only the two My Account tab methods pick a scheduler
 * (Schedulers.io()); every other call is left for the caller to schedule.
 */
package melvetix.android.core.network.clients

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle
import melvetix.android.account.tabs.store.MyAccountTabPage
import melvetix.android.core.model.auth.AuthToken
import melvetix.android.core.model.auth.isNone
import melvetix.android.core.model.auth.toAuthHeader
import melvetix.android.core.model.notification.PushSubscription
import melvetix.android.core.model.user.User
import melvetix.android.core.model.user.UserSettings
import melvetix.android.core.network.apis.ApiOgApi
import melvetix.android.core.network.apis.UserNotificationApi
import melvetix.android.core.network.apis.UserProfileService
import melvetix.android.core.network.model.notification.CreateOneSignalPushSubscriptionBodyDTO
import melvetix.android.core.network.model.notification.PushSubscriptionInterestDTO
import melvetix.android.core.network.model.notification.toPushSubscription
import melvetix.android.core.network.model.user.MarkNotificationAsReadRequestDTO
import melvetix.android.core.network.model.user.toDTO
import melvetix.android.core.network.model.user.toUser
import melvetix.android.core.network.model.user.toUserNotification
import melvetix.android.core.network.model.user.toUserSettings
import melvetix.mobile.logging.Logger
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryPromotion
import melvetix.mobile.models.menu.MenuDeal
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.user.UserCookie
import melvetix.mobile.models.user.UserNotification
import melvetix.mobile.models.user.UserReview
import melvetix.mobile.networking.clients.MelvetixApiClient
import java.time.ZonedDateTime

class UserApiClient(
        private val apiOg: ApiOgApi,
        private val userNotificationApi: UserNotificationApi,
        private val userProfileService: UserProfileService,
        private val melvetixApiClient: MelvetixApiClient,
) {

    /**
     * Used only by the two notification reads, which log a failure and still pass the error
     * downstream. When the count response has no "unread" key, the count is 0 and nothing is
     * logged.
     */
    private val logger = Logger.withContext("UserApiClient")

    /**
     * GET User profile
     */
    fun getUserProfile(authToken: AuthToken = AuthToken.NONE): Single<User> =
            if (authToken.isNone) {
                // With the default AuthToken.NONE, the no-argument overload is called and no
                // header is passed explicitly.
                apiOg.getUserProfile()
            } else {
                // A supplied token is converted with toAuthHeader and passed with this single
                // request only; it is not stored.
                apiOg.getUserProfile(authToken.toAuthHeader())
            }
                    .map { it.toUser() }

    /**
     * GET user settings
     */
    fun getUserSettings(): Single<UserSettings> =
            apiOg.getUserSettings()
                    .map { it.toUserSettings() }

    /**
     * PUT user settings
     */
    fun updateUserSettings(userSettings: UserSettings): Single<UserSettings> =
            apiOg.putUserSettings(userSettings.toDTO())
                    .map { it.toUserSettings() }

    /** GET User's reviews
     * @param page indication which page for the reviews (starting at 0) returned
     * @param perPage number of items per page
     * @return Rx [Single] wrapper of [UserReview] list
     */
    fun getReviews(page: Int = 0, perPage: Int = 500): Single<List<UserReview>> =
            melvetixApiClient.rxGetUserReviews(perPage, page * perPage)

    /**
     * GET user cookies
     */
    fun getUserCookies(): Single<List<UserCookie>> =
            melvetixApiClient.rxGetUserCookies()

    /**
     * GET user notifications
     * @param take Maximu number of notifications to return
     * @param skip Number of notifications to skip
     */
    fun getNotifications(take: Int, skip: Int): Single<List<UserNotification>> =
            userNotificationApi.getNotifications(take, skip)
                    .map { it.notifications?.map { it.toUserNotification() } ?: listOf() }
                    .doOnError { logger.error(it.message ?: "", it) }

    /**
     * POST to close out notifications as read
     * @param time is the last occurances time for which all notifications up and including will be set as read
     */
    fun markNotificationsAsRead(time: ZonedDateTime): Completable =
            MarkNotificationAsReadRequestDTO(
                    createdBefore = time
            ).let {
                // The cutoff travels as createdBefore in the request body. The call yields a
                // Completable, so there is no response to map.
                userNotificationApi.dismissNotification(it)
            }

    /**
     * GET number of unread notifications at the API
     */
    fun getNotificationsCount(): Single<Int> =
            userNotificationApi.getNotificationsCount()
                    .map { it["unread"] ?: 0 }
                    .doOnError { logger.error(it.message ?: "", it) }

    // region OneSignal Interactions
    fun createOneSignalPushSubscription(playerId: String, topics: List<String> = emptyList()): Single<PushSubscription> {
        // takeIf turns an empty list into null. For example, createOneSignalPushSubscription("p1")
        // sends interests = null rather than an empty list.
        val interests = topics
                .takeIf { it.isNotEmpty() }
        val dto = CreateOneSignalPushSubscriptionBodyDTO(
                playerId = playerId,
                interests = interests
        )

        // The returned DTO is converted to the app's PushSubscription model.
        return userNotificationApi.createOneSignalPushSubscription(dto)
                .map { it.toPushSubscription() }
    }

    /**
     * The subscription is removed by its id, and no response body is read.
     */
    fun deleteOneSignalPushSubscription(id: String): Completable =
            userNotificationApi.deleteOneSignalPushSubscription(id)

    fun addOneSignalPushTopic(subscriptionId: String, topic: String): Single<String> {
        val interest = PushSubscriptionInterestDTO(subject = topic)

        // A null subject in the response becomes "", so callers cannot tell a blank subject from a
        // missing one.
        return userNotificationApi.addOneSignalPushInterest(subscriptionId, interest)
                .map { it.subject ?: "" }
    }

    /**
     * The raw topic string identifies the interest to remove. No DTO is built, unlike
     * addOneSignalPushTopic.
     */
    fun deleteOneSignalPushTopic(subscriptionId: String, topic: String): Completable =
            userNotificationApi.deleteOneSignalPushInterest(subscriptionId, topic)

    /**
     * The subscription is read by id and mapped the same way as on creation.
     */
    fun getOneSignalPushSubscription(id: String): Single<PushSubscription> =
            userNotificationApi.getOneSignalPushSubscription(id)
                    .map { it.toPushSubscription() }

    fun updateOneSignalPushSubscription(id: String, newPlayerId: String): Single<PushSubscription> {
        // Reuses the creation body with only playerId given, so interests takes whatever default
        // that DTO declares.
        val dto = CreateOneSignalPushSubscriptionBodyDTO(playerId = newPlayerId)
        return userNotificationApi.updateOneSignalPushSubscription(id, dto)
                .map { it.toPushSubscription() }
    }

    // endregion
    fun getFavoriteMenuDeals(skip: Int, take: Int): Single<List<MenuDeal>> =
            melvetixApiClient.rxGetFavoriteDeals(take, skip)

    /**
     * Like getFavoriteMenuDeals, this takes skip before take but passes take, skip to the client,
     * and skip is an item offset. getFollowedDispensaries differs: it receives a page index and
     * converts it, so page 2 with perPage 20 becomes offset 40.
     */
    fun getFavoritePromotions(skip: Int, take: Int): Single<List<DispensaryPromotion>> =
            melvetixApiClient.rxGetFavoritePromotions(take, skip)

    /**
     * The My Account favourite strains tab: [skip] is an item offset, as in the calls above.
     */
    fun getFavoriteStrains(skip: Int, take: Int): Single<MyAccountTabPage<Strain>> =
            rxSingle { MyAccountTabPage(melvetixApiClient.getFavoriteStrains(take, skip)) }
                    .subscribeOn(Schedulers.io())

    /**
     * The My Account followed dispensaries tab: [page] counts pages of [perPage] dispensaries.
     */
    fun getFollowedDispensaries(page: Int, perPage: Int): Single<MyAccountTabPage<Dispensary>> =
            rxSingle { melvetixApiClient.getFavoriteDispensaries(perPage, page * perPage) }
                    .map { MyAccountTabPage(it.dispensaries, it.totalCount) }
                    .subscribeOn(Schedulers.io())

    /**
     * Account deletion is handed straight to userProfileService. Its result type comes from that
     * service, and nothing is mapped or logged here.
     */
    fun deleteUser() = userProfileService.deleteUser()
}
