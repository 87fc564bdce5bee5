/*
 * Firebase token store: the shared implementation with keys prefixed "push_token".
 */
package melvetix.android.push

import android.app.Application

class FirebasePushTokenDataStore(application: Application) : PushTokenDataStoreImpl(
  application = application,
  keyPrefix = "push_token"
)
