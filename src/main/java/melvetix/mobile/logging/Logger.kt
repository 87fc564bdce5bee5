/*
 * Sends log calls to every destination registered in LoggerConfig, in registration order. The
 * level-named helpers all funnel into log and fill a missing tag or throwable with null. Whenever
 * a call gives no tag, the Logger's own context is used as the tag.
 */
package melvetix.mobile.logging

open class Logger(private val instanceContext: String? = null) {
    /**
     * Returns a new Logger that holds only the given context; the receiver's context is not
     * combined with it or kept.
     */
    fun withContext(context: String): Logger {
        return Logger(instanceContext = context)
    }

    fun info(message: String) {
        info(tag = null, message = message)
    }

    fun info(tag: String?, message: String) {
        log(LogLevel.INFO, tag, message)
    }

    fun verbose(tag: String?, message: String) {
        log(LogLevel.VERBOSE, tag, message)
    }

    fun debug(message: String) {
        debug(tag = null, message = message)
    }

    fun debug(tag: String?, message: String) {
        log(LogLevel.DEBUG, tag, message)
    }

    fun warning(message: String) {
        warning(tag = null, message = message)
    }

    fun warning(tag: String?, message: String) {
        log(LogLevel.WARNING, tag, message)
    }

    fun error(message: String) {
        error(tag = null, message = message, throwable = null)
    }

    fun error(message: String, throwable: Throwable?) {
        error(tag = null, message = message, throwable = throwable)
    }

    fun error(tag: String?, message: String, throwable: Throwable?) {
        log(LogLevel.ERROR, tag, message, throwable)
    }

    fun log(level: LogLevel, tag: String? = null, message: String, throwable: Throwable? = null) {
        LoggerConfig.destinations.forEach {
            // An explicit tag wins over the context. For example, Logger("Cart").error("x") logs
            // with tag "Cart", while error("Net", "x", e) logs "Net". With no destinations
            // registered, the call does nothing.
            val appendedTag = tag ?: this.instanceContext
            it.log(level, appendedTag, message, throwable)
        }
    }

    /**
     * The companion makes Logger itself a context-free Logger, so Logger.info("x") works without
     * creating an instance.
     */
    companion object : Logger()
}
