/*
 * Links the device's OneSignal push subscription ID to the user's account through the push client.
 * At startup it resolves its three dependencies from the application Toothpick scope. Only if the
 * user is logged in at that moment does it watch the push subscription state. It then sends each
 * changed, non-blank ID to the backend. pushClient is kept in a field because
 * updateSubscriptionId, called from the subscriber, needs it.
 */
package com.melvetix.android.startup

import android.app.Application
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.rx2.rxCompletable
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.onesignal.MelvetixOneSignal
import melvetix.android.core.onesignal.observePushSubscription
import melvetix.android.core.startup.StartupItem
import melvetix.android.push.PushClient
import toothpick.Toothpick

class UpdateOneSignalSubscriptionIdStartupItem : StartupItem {

    private lateinit var pushClient: PushClient

    private val disposables = CompositeDisposable()

    override fun startup(application: Application) {
        val scope = Toothpick.openScope(application)
        val melvetixOneSignal = scope.getInstance(MelvetixOneSignal::class.java)
        val authService = scope.getInstance(MelvetixAuthService::class.java)
        pushClient = scope.getInstance(PushClient::class.java)

        // Push subscriptions are only linked for logged in users.
        if (!authService.loggedIn) return

        // distinctUntilChanged drops states equal to the previous one, so an unchanged
        // subscription is not sent twice.
        disposables += melvetixOneSignal.observePushSubscription()
            .distinctUntilChanged()
            .subscribeBy { state ->
                if (state.id.isNotBlank()) {
                    updateSubscriptionId(state.id)
                }
            }
    }

    private fun updateSubscriptionId(id: String) {
        // rxCompletable runs the suspending call as a Completable. Its disposable joins the same
        // CompositeDisposable as the state subscription.
        disposables += rxCompletable { pushClient.updatePushSubscription(id) }.subscribe()
    }
}
