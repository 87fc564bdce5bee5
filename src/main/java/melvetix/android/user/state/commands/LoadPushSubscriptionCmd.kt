/*
 * Loads the device's push subscription topics into UserState. The stored push token registration
 * supplies the id for the server lookup. That result is zipped with the marketing flag read from
 * the OneSignal tags, which adds one topic when set. Without a token, or on a lookup error, no
 * action is emitted and the state stays as it was.
 */
package melvetix.android.user.state.commands

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import melvetix.android.core.model.notification.PushSubscription
import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.core.onesignal.MelvetixOneSignal
import melvetix.android.push.PushTokenDataStore
import melvetix.android.state.SapphireCommand
import melvetix.android.state.loadable.SapphireLoadableState2
import melvetix.android.user.state.UserState
import melvetix.mobile.logging.Logger

/**
 * Only the exact value "true" under this tag counts as enrolled; a missing tag or any other value
 * reads as false.
 */
private const val USER_TAG_MARKETING_NOTIFICATION = "enrolled_in_marketing"

class LoadPushSubscriptionCmd(
    private val userApiClient: UserApiClient,
    private val pushTokenDataStore: PushTokenDataStore,
    private val onesignal: MelvetixOneSignal
) : SapphireCommand<SapphireLoadableState2<UserState>> {

    private val logger = Logger.withContext("LoadPushSubscriptionCmd")

    override fun actions(): Observable<out Function1<SapphireLoadableState2<UserState>, SapphireLoadableState2<UserState>>> {
        val pushToken = pushTokenDataStore.getPushTokenRegistration()

        // A null registration or one with an empty id has nothing to look up, so the command
        // completes without actions.
        if (pushToken == null || pushToken.id.isEmpty()) {
            logger.warning("Unable to load push subscription; missing subscription.")
            return Observable.empty()
        }

        return loadPushSubscription(pushToken.id)
            .toObservable()
            .map { SapphireLoadableState2.NestedAction(UserState.setSubscribedTopics(it.topics)) }
            .onErrorResumeNext(Observable.empty())
    }

    private fun loadPushSubscription(id: String): Single<PushSubscription> {
        return Single.zip(
            userApiClient.getOneSignalPushSubscription(id),
            loadMarketingPushEnabled(),
            BiFunction { pushSubscription: PushSubscription, marketingEnabled: Boolean ->
                if (marketingEnabled) pushSubscription.copy(topics = pushSubscription.topics + "marketing-updates") else pushSubscription
            }
        )
    }

    // Reads whether the user is enrolled in marketing notifications from the OneSignal tags; defaults to false.
    private fun loadMarketingPushEnabled(): Single<Boolean> {
        return onesignal.tags
            .map { tagMap ->
                if (tagMap.containsKey(USER_TAG_MARKETING_NOTIFICATION)) {
                    tagMap[USER_TAG_MARKETING_NOTIFICATION] == "true"
                } else false
            }
            .toSingle()
            .onErrorReturn { e ->
                logger.error("Failed to load marketing notifications setting", e)
                false
            }
    }
}
