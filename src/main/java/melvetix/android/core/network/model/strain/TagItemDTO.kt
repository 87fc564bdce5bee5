/*
 * Moshi-serialised tag holding a nullable display name and slug.
 */
package melvetix.android.core.network.model.strain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TagItemDTO (
	val displayName: String?,
	val slug: String?
)
