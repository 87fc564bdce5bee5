/*
 * Runs Firebase Remote Config initialization as a WorkManager job. newWorkRequest builds a
 * one-time request that waits for a network connection. When the worker runs, it injects the
 * config client from the context's Toothpick scope and calls initialize before reporting success.
 */
package com.melvetix.android.remoteconfig

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import javax.inject.Inject
import melvetix.android.core.config.remoteconfig.MelvetixFirebaseRemoteConfigClient
import toothpick.Toothpick

/**
 * Worker that initializes the Firebase Remote Config client.
 */
class RemoteConfigInitializerWorker(
        context: Context,
        params: WorkerParameters
) : CoroutineWorker(context, params) {

    @Inject lateinit var remoteConfig: MelvetixFirebaseRemoteConfigClient

    init {
        // Injection happens at construction, so remoteConfig is set before doWork reads it.
        Toothpick.inject(this, Toothpick.openScope(context))
    }

    override suspend fun doWork(): Result {
        remoteConfig.initialize()
        // Success is reported whenever initialize returns without throwing.
        return Result.success()
    }

    companion object {
        fun newWorkRequest(): WorkRequest {
            return OneTimeWorkRequest.Builder(RemoteConfigInitializerWorker::class.java)
                    .setConstraints(
                            Constraints(
                                    requiredNetworkType = NetworkType.CONNECTED
                            )
                    )
                    .build()
        }
    }
}
