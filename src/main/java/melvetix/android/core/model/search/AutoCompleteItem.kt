/*
 * Holds one autocomplete suggestion; every field defaults to zero or empty.
 */
package melvetix.android.core.model.search

data class AutoCompleteItem(
    val id: Long = 0,
    val text: String = "",
    val type: String = "",
    val slug: String = "",
    val url: String = ""
)
