package com.melvetix.android.auth

import android.content.Context
import javax.inject.Inject
import melvetix.android.core.MelvetixIdStore
import melvetix.android.core.auth.v2.AuthHook
import toothpick.Toothpick

class ResetMelvetixIdAuthHook(context: Context) : AuthHook {
  @Inject lateinit var melvetixIdStore: MelvetixIdStore

  init {
    // Injection runs in the constructor, so melvetixIdStore is set before any hook callback.
    Toothpick.inject(this, Toothpick.openScope(context))
  }

  override fun onAfterLogout() {
    melvetixIdStore.resetMelvetixId()
  }
}
