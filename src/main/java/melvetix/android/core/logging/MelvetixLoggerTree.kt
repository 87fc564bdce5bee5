/*
 * Forwards each Timber log call to the shared Logger by matching priority. Only the error level
 * passes the throwable on, and priorities outside the five handled levels match no branch and are
 * dropped.
 */
package melvetix.android.core.logging

import android.util.Log
import melvetix.mobile.logging.Logger
import timber.log.Timber

class MelvetixLoggerTree: Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        when (priority) {
            Log.VERBOSE -> Logger.verbose(tag, message)
            Log.DEBUG -> Logger.debug(tag, message)
            Log.ERROR -> Logger.error(tag, message, t)
            Log.INFO -> Logger.info(tag, message)
            Log.WARN -> Logger.warning(tag, message)
        }
    }
}
