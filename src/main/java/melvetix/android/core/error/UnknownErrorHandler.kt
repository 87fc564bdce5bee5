/*
 * Logs a throwable with its message, or an empty string when there is none. throwUnknown then
 * rethrows it wrapped in UnknownError, and doNothing only logs.
 */
package melvetix.android.core.error

import melvetix.mobile.logging.Logger

object UnknownErrorHandler {
    private val logger = Logger.withContext("UnknownErrorHandler")

    fun throwUnknown(error: Throwable) {
        logger.error(error.message.orEmpty(), error)
        throw UnknownError(error)
    }

    @JvmStatic
    fun doNothing(error: Throwable) {
        logger.error(error.message.orEmpty(), error)
    }

    class UnknownError(cause: Throwable) : RuntimeException(cause)
}
