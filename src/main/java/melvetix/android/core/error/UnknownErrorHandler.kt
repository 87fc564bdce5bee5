package melvetix.android.core.error

import melvetix.mobile.logging.Logger

object UnknownErrorHandler {
    private val logger = Logger.withContext("UnknownErrorHandler")

    /**
     * Logs first, then rethrows wrapped in UnknownError with the original as cause.
     */
    fun Throwable.throwUnknown() {
        logger.error(message.orEmpty(), this)
        throw UnknownError(this)
    }

    /**
     * Only logs. JvmStatic exposes it as a static method to Java.
     */
    @JvmStatic
    fun Throwable.doNothing() {
        logger.error(message.orEmpty(), this)
    }

    class UnknownError(cause: Throwable) : RuntimeException(cause)
}
