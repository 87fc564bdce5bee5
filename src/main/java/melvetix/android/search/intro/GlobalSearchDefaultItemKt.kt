/*
 * Builds the analytics data map for a default item, with the key "name" mapped to the item's text.
 */
package melvetix.android.search.intro

fun GlobalSearchDefaultItem.toData(): Map<String, String> =
    mapOf(
        "name" to text,
    )
