package melvetix.mobile.models.dispensary

/**
 * Represents the various values of state that can result from a DispensaryStatusChange message.
 */
enum class DispensaryStatusChangeType(val value: String) {
    OPEN("open"),
    CLOSE("close");

    companion object {
        fun parse(value: String): DispensaryStatusChangeType? {
            for (type in DispensaryStatusChangeType.entries) {
                // Case-insensitive, so "OPEN" parses. Any other value returns null.
                if (type.value.equals(value, ignoreCase = true)) {
                    return type
                }
            }
            return null
        }
    }
}
