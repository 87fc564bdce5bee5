/*
 * Moshi-serialised set of six required tag lists, plus the mapping of those tags into the app's
 * TagItem and Tags models, where null names or slugs become empty strings.
 */
package melvetix.android.core.network.model.strain

import com.squareup.moshi.JsonClass
import melvetix.android.core.model.strain.TagItem
import melvetix.android.core.model.strain.Tags

@JsonClass(generateAdapter = true)
class TagsDTO (
	val categories: List<TagItemDTO>,
	val conditions: List<TagItemDTO>,
	val effects: List<TagItemDTO>,
	val flavors: List<TagItemDTO>,
	val negatives: List<TagItemDTO>,
	val symptoms: List<TagItemDTO>
)

/**
 * A null displayName or slug becomes an empty string, so this mapping never passes null into
 * TagItem.
 */
fun TagItemDTO.toTagItem() = TagItem(name = displayName.orEmpty(), slug = slug.orEmpty())

/**
 * Each list keeps its element order and length, and the six groups map one to one.
 */
fun TagsDTO.toStrainTag(): Tags {
    return Tags(
        categories = categories.map { it.toTagItem() },
        conditions = conditions.map { it.toTagItem() },
        effects = effects.map { it.toTagItem() },
        flavors = flavors.map { it.toTagItem() },
        negatives = negatives.map { it.toTagItem() },
        symptoms = symptoms.map { it.toTagItem() },
    )
}
