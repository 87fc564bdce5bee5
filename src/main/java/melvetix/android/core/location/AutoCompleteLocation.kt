package melvetix.android.core.location

/**
 * One place suggestion: the place id to look up and the text shown for it.
 */
data class AutoCompleteLocation(
    val id: String,
    val text: String
)
