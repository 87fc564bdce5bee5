/*
 * A base worker whose constructor injects the subclass's fields from the Toothpick scope opened
 * for the given context.
 */
package melvetix.android.core.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import toothpick.Toothpick

abstract class MelvetixWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
  init {
    Toothpick.inject(this, Toothpick.openScope(context))
  }
}
