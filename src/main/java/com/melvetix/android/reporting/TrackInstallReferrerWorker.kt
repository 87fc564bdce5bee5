/*
 * A WorkManager job that reads the Play install referrer once and hands it to a
 * CampaignTrackingReceiver. createWork connects an InstallReferrerClient and waits for setup to
 * finish. It then forwards the referrer string, marks it as tracked in GeneralPrefsManager, closes
 * the connection and completes the Single. The preferences field is injected from the Toothpick
 * scope in init, before WorkManager calls createWork.
 */
package com.melvetix.android.reporting

import android.content.Context
import android.content.Intent
import androidx.annotation.WorkerThread
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.analytics.CampaignTrackingReceiver
import io.reactivex.Single
import javax.inject.Inject
import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.installReferrerTracked
import melvetix.mobile.logging.Logger
import toothpick.Toothpick

class TrackInstallReferrerWorker(
    context: Context,
    workerParams: WorkerParameters
) : RxWorker(context, workerParams) {

  companion object {
    /**
     * Builds a one-time request with no constraints or input data. Enqueueing it is left to the
     * caller.
     */
    fun newWorkRequest(): WorkRequest = OneTimeWorkRequest.Builder(
        TrackInstallReferrerWorker::class.java
    ).build()
  }

  @Inject
  lateinit var preferences: GeneralPrefsManager

  init {
    Toothpick.inject(this, Toothpick.openScope(context))
  }

  /**
   * Every path through the setup callback reports success, even on a non-OK response code or a
   * failed tracking call, so WorkManager has no failure result to retry on.
   */
  override fun createWork(): Single<Result> {
    return Single.create<Result> { emitter ->
      val client = InstallReferrerClient.newBuilder(this.applicationContext).build()
      client.startConnection(object : InstallReferrerStateListener {
        override fun onInstallReferrerSetupFinished(responseCode: Int) {
          if (responseCode == InstallReferrerResponse.OK) {
            try {
              // A failure here is caught and logged, and it leaves installReferrerTracked unset,
              // because the flag is written only after onReceive returns.
              trackInstallReferrer(client.installReferrer.installReferrer)
            } catch (t: Throwable) {
              Logger.error(
                  "TrackInstallReferrerWorker",
                  "Failed to track install referrer: ${t.message}",
                  t
              )
            }
            client.endConnection()
            emitter.onSuccess(Result.success())
          } else {
            client.endConnection()
            emitter.onSuccess(Result.success())
          }
        }

        // A disconnect does not complete the Single. The worker finishes only through
        // onInstallReferrerSetupFinished.
        override fun onInstallReferrerServiceDisconnected() = Unit
      })
    }
  }

  @WorkerThread
  private fun trackInstallReferrer(referrerUrl: String) {
    val referrerReceiver = CampaignTrackingReceiver()

    // Mimics the INSTALL_REFERRER broadcast, with the raw referrer under the "referrer" extra. The
    // intent is delivered by calling the receiver's onReceive directly rather than by sending a
    // broadcast.
    val intent = Intent("com.android.vending.INSTALL_REFERRER")
    intent.putExtra("referrer", referrerUrl)
    referrerReceiver.onReceive(applicationContext, intent)

    preferences.installReferrerTracked = true
  }
}
