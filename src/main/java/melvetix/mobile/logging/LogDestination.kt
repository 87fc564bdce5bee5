/*
 * Contract for a sink that receives each log call's level, tag, message and throwable.
 */
package melvetix.mobile.logging

interface LogDestination{
    fun log(level: LogLevel, tag: String?, message: String?, throwable: Throwable?)
}
