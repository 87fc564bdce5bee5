/*
 * Background job that asks the auth service to refresh the current user, plus a factory for a
 * one-time request that runs it under a network constraint.
 */
package melvetix.android.account

import android.content.Context
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import javax.inject.Inject
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.requireNetwork
import melvetix.android.core.work.MelvetixWorker
import toothpick.Toothpick

class UpdateUserProfileWorker(context: Context, params: WorkerParameters) : MelvetixWorker(context, params) {

  override fun doWork(): Result {
    // blockingAwait holds the worker thread until the refresh completes and rethrows any error it
    // reports.
    authService.refreshUser().blockingAwait()
    return Result.success()
  }

  @Inject lateinit var authService: MelvetixAuthService

  /**
   * Injection in init fills authService before doWork can read it.
   */
  init {
    Toothpick.inject(this, Toothpick.openScope(context))
  }

  companion object {
    fun newRequest(): OneTimeWorkRequest {
      return OneTimeWorkRequest.Builder(UpdateUserProfileWorker::class.java)
        .setConstraints(Constraints.Builder().requireNetwork().build())
        .build()
    }
  }
}
