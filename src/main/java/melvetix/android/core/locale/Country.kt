package melvetix.android.core.locale

/**
 * A country as offered to the user: its English display name and ISO code, such as "US".
 */
data class Country(val name: String, val code: String) {
    companion object {
        val NONE = Country(name = "", code = "")
    }
}
