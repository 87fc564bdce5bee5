package melvetix.android.push.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import com.onesignal.OneSignal
import javax.inject.Inject
import kotlinx.coroutines.rx2.await
import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.model.notification.PushSubscription
import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.UserPropertyKey
import melvetix.android.core.requireNetwork
import melvetix.android.push.FirebasePushTokenDataStore
import melvetix.android.push.OneSignalPushTokenDataStore
import melvetix.mobile.logging.Logger
import melvetix.mobile.models.push.PushTopic
import retrofit2.HttpException
import toothpick.Toothpick

/**
 * Consumers who have turned push notifications on may still have a Firebase push token registered.
 * This will migrate that push subscription to the OneSignal UNS service.
 */
class MigrateToOneSignalUNSWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    init {
        // Injection must run here, before doWork touches any of the lateinit fields below, or they
        // throw on first access.
        Toothpick.inject(this, Toothpick.openScope(context))
    }
    private val logger = Logger("MigrateToOneSignalUNSWorker")

    @Inject lateinit var generalPrefsManager: GeneralPrefsManager
    @Inject lateinit var firebasePushTokenDataStore: FirebasePushTokenDataStore
    @Inject lateinit var oneSignalPushTokenDataStore: OneSignalPushTokenDataStore
    @Inject lateinit var userApiClient: UserApiClient
    @Inject lateinit var analytics: LoggingFramework

    override suspend fun doWork(): Result {
        val firebasePushTokenRegistration = firebasePushTokenDataStore.pushTokenRegistration
        val firebaseSubscriptionId = firebasePushTokenRegistration?.id

        // A null registration and a blank id both count as nothing to migrate.
        if (firebaseSubscriptionId.isNullOrBlank()) {
            logger.info("No existing Firebase subscription, marking as migrated.")
            setMigrated()
            return Result.success()
        }

        val playerId = OneSignal.User.pushSubscription.id
        if (playerId.isNullOrBlank()) {
            logger.error("Can't continue with migration, OneSignal playerId is missing.")
            // This fails without setting the migrated flag, unlike the no-Firebase case above.
            return Result.Failure()
        }

        return try {
            // Get the Firebase push subscription
            val firebaseSubscription = getFirebaseSubscription(firebaseSubscriptionId)

            // Create a new OneSignal subscription (allow errors to bubble up)
            createOneSignalSubscription(playerId, firebaseSubscription?.topics ?: emptyList())

            // Delete the existing Firebase push subscription (allow errors to bubble up)
            firebaseSubscription?.let {
                // The delete runs after the create, so a failed create leaves the Firebase
                // subscription and its stored id for the next run to migrate.
                deleteFirebaseSubscription(it)
            }

            // The flag is set only once both server calls have succeeded. Any earlier failure
            // leaves it false.
            setMigrated()
            logger.info("Migration complete! 🎉")
            analytics.setUserProperty(UserPropertyKey.MIGRATED_TO_ONESIGNAL_UNS, "true")
            Result.success()
        } catch (t: Throwable) {
            logger.error("Failed to migrate, will try again on next launch", t)
            Result.Failure()
        }
    }

    private fun setMigrated() {
        generalPrefsManager.isMigratedToOneSignalUNS = true
    }

    private suspend fun createOneSignalSubscription(playerId: String, topics: List<PushTopic>) {
        logger.info("Creating OneSignal push subscription.")
        val oneSignalSubscription = userApiClient.createOneSignalPushSubscription(playerId, topics).await()
        // The OneSignal id is stored only after the server has returned the created subscription.
        oneSignalPushTokenDataStore.save(oneSignalSubscription.id, playerId)
    }

    private suspend fun deleteFirebaseSubscription(subscription: PushSubscription) {
        logger.info("Deleting Firebase push subscription.")
        userApiClient.deleteFirebasePushSubscription(subscription.id).await()
        // The backing file is removed too if it still exists after destroy().
        firebasePushTokenDataStore.destroy()
        firebasePushTokenDataStore.file.apply {
            if (this.exists()) {
                this.delete()
            }
        }
    }

    private suspend fun getFirebaseSubscription(firebaseSubscriptionId: String): PushSubscription? {
        // We may or may not get a subscription from the server using the id saved in FirebasePushTokenDataStore.
        // We should continue regardless but when there's one, save the topics and delete the subscription

        return try {
            userApiClient.getFirebasePushSubscription(firebaseSubscriptionId).await()
        } catch (t: Throwable) {
            // Only a 404 counts as "no subscription". Any other error is rethrown so doWork
            // returns a failure and leaves the migrated flag unset.
            if (t is HttpException && t.code() == 404) {
                // There is no Firebase subscription, continue
                null
            } else {
                // allow the error to bubble up
                throw t
            }
        }
    }

    companion object {
        fun newRequest(): WorkRequest {
            // Every migration step calls the server, so the work only runs with a network.
            return OneTimeWorkRequest.Builder(MigrateToOneSignalUNSWorker::class.java)
                .setConstraints(
                    Constraints.Builder().requireNetwork().build()
                ).build()
        }
    }
}
