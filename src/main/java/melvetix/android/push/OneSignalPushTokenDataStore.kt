package melvetix.android.push

import android.app.Application

/**
 * Push token data store for the OneSignal push subscription.
 */
class OneSignalPushTokenDataStore(application: Application)
    : PushTokenDataStoreImpl(application, "push_subscription_onesignal")
