/*
 * Keeps the Firebase Analytics user ID in step with the signed-in user. It subscribes to the auth
 * service's user stream and sets the user's id as a string whenever it changes. When the user is
 * User.NONE, it sets null instead.
 */
package com.melvetix.android.startup

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.model.user.User
import melvetix.android.core.startup.StartupItem
import toothpick.Toothpick

class TrackFirebaseUserIdStartupItem : StartupItem {
    private val disposables = CompositeDisposable()

    override fun startup(application: Application) {
        val scope = Toothpick.openScope(application)

        val authService = scope.getInstance(MelvetixAuthService::class.java)
        val analytics = scope.getInstance(FirebaseAnalytics::class.java)

        // distinctUntilChanged compares only by id, so the same user emitted again with other
        // fields changed does not call setUserId again.
        disposables += authService.observeUser()
            .distinctUntilChanged { user -> user.id }
            .subscribeBy { user ->
                analytics.setUserId(if (user == User.NONE) null else user.id.toString())
            }
    }
}
