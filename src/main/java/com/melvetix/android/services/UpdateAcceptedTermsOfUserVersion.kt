/*
 * Runs as a WorkManager job that sends the terms-of-use version stored in general preferences to
 * the legal API, blocking until the first response arrives. newRequest builds a one-time request
 * that waits for a network connection. Any error leads to failure, including a lateinit field
 * still unset when doWork reads it.
 */
package com.melvetix.android.services

import android.content.Context
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import javax.inject.Inject
import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.network.clients.LegalApiClient
import melvetix.android.core.requireNetwork
import melvetix.android.core.work.MelvetixWorker
import melvetix.mobile.logging.Logger

class UpdateAcceptedTermsOfUserVersion(context: Context, params: WorkerParameters) : MelvetixWorker(context, params) {

    @Inject
    lateinit var legalApiClient: LegalApiClient

    @Inject
    lateinit var preferenceManager: GeneralPrefsManager

    private val logger = Logger.withContext("UpdateAcceptedTermsOfUserVersion")

    override fun doWork(): Result {
        return try {
            // blockingFirst waits for the first emitted item and rethrows a stream error, which
            // the catch below turns into a failure.
            legalApiClient.acceptCurrentTerms(preferenceManager.termsOfUseAcceptedVersion)
                .blockingFirst()

            logger.info("Updated accepted terms of use.")
            Result.success()
        } catch (error: Throwable) {
            logger.error(error.message ?: "", error)
            // Failure, not retry, so WorkManager does not run this request again after an error.
            Result.failure()
        }
    }

    companion object {
        fun newRequest(): OneTimeWorkRequest = OneTimeWorkRequestBuilder<UpdateAcceptedTermsOfUserVersion>()
            .setConstraints(Constraints.Builder().requireNetwork().build())
            .build()
    }
}
