package melvetix.android.core.network.model.strain

import com.squareup.moshi.JsonClass

/**
 * All six lists are non-null and required. Parsing fails if any key is absent or null, though an
 * empty array is fine.
 */
@JsonClass(generateAdapter = true)
class TagsDTO (
	val categories: List<TagItemDTO>,
	val conditions: List<TagItemDTO>,
	val effects: List<TagItemDTO>,
	val flavors: List<TagItemDTO>,
	val negatives: List<TagItemDTO>,
	val symptoms: List<TagItemDTO>
)
