/*
 * Pairs a tag's display name with its slug, with no added behaviour.
 */
package melvetix.android.core.model.strain

data class TagItem(
    val displayName: String,
    val slug: String
)
