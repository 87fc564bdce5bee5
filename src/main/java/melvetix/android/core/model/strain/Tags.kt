/*
 * Groups strain tags into six TagItem lists, one per tag kind, without checking for emptiness or
 * duplicates.
 */
package melvetix.android.core.model.strain

data class Tags(
    val categories: List<TagItem>,
    val conditions: List<TagItem>,
    val effects: List<TagItem>,
    val flavors: List<TagItem>,
    val negatives: List<TagItem>,
    val symptoms: List<TagItem>
)
