/*
 * Tags analytics with the current user's id and queues a work request. Its fields are injected
 * from the context's scope at construction, so run can follow right away.
 */
package com.melvetix.android.services

import android.content.Context

import androidx.work.WorkManager

import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.model.user.User

import toothpick.Toothpick

class UserLoggedInTask(context: Context) {
    @Inject lateinit var authService: MelvetixAuthService
    @Inject lateinit var workManager: WorkManager
    @Inject lateinit var firebaseAnalytics: FirebaseAnalytics

    init { Toothpick.inject(this, Toothpick.openScope(context)) }

    fun run() {
        val user = authService.user
        // The NONE user sets no id, but the work is still queued.
        if (user != User.NONE) {
            firebaseAnalytics.setUserId(user.id.toString())
        }

        workManager.enqueue(UpdateAcceptedTermsOfUserVersion.newRequest())
    }
}
