/*
 * Unregisters push before logout, with the push client injected from the context's Toothpick scope
 * at construction, so it is set before any callback.
 */
package com.melvetix.android.auth

import android.content.Context
import javax.inject.Inject
import melvetix.android.core.auth.v2.AuthHook
import melvetix.android.push.PushClient
import toothpick.Toothpick

class UnregisterPushAuthHook(context: Context) : AuthHook {
  @Inject lateinit var pushClient: PushClient

  init {
    Toothpick.inject(this, Toothpick.openScope(context))
  }

  override suspend fun onBeforeLogout() {
    // Logout waits until push unregistration has finished.
    pushClient.unregister()
  }
}
