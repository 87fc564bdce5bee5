/*
 * Enqueues the terms-of-use update worker each time the auth service reports a login after
 * startup.
 */
package com.melvetix.android.startup

import android.app.Application
import androidx.work.WorkManager
import com.melvetix.android.services.UpdateAcceptedTermsOfUserVersion
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.startup.StartupItem
import toothpick.Toothpick

class UpdateAcceptedTermsOnLoginStartupItem : StartupItem {
    private val disposables = CompositeDisposable()

    override fun startup(application: Application) {
        val scope = Toothpick.openScope(application)

        val authService = scope.getInstance(MelvetixAuthService::class.java)
        val workManager = scope.getInstance(WorkManager::class.java)

        // skip(1) drops the first value the stream emits, so a state already present at subscribe
        // time enqueues nothing. filter passes only true, so logouts are ignored.
        disposables += authService.observeLoggedIn()
            .skip(1)
            .filter { it }
            .subscribeBy {
                workManager.enqueue(UpdateAcceptedTermsOfUserVersion.newRequest())
            }
    }
}
