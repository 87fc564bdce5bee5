/*
 * Holds the shared destination list that every Logger writes to, in order of addition.
 */
package melvetix.mobile.logging

object LoggerConfig {
    internal val destinations = mutableListOf<LogDestination>()

    fun addDestination(destination: LogDestination) {
        destinations.add(destination)
    }
}
