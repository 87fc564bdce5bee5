/*
 * Logs any throwable as an error, using an empty message when it has none.
 */
package melvetix.android.core.reporting.crash

import melvetix.mobile.logging.Logger

object CrashReporting {
  private val logger = Logger.withContext("CrashReporting")

  fun logException(throwable: Throwable) {
    logger.error(throwable.message ?: "", throwable)
  }
}
