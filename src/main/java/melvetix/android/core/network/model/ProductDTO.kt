/*
 * Describes a product as received in JSON; every property is nullable with a null default, so
 * missing keys still parse.
 */
package melvetix.android.core.network.model

import com.squareup.moshi.JsonClass
import melvetix.android.core.network.model.search.BrandDTO

@JsonClass(generateAdapter = true)
data class ProductDTO(
  val id: Long? = null,
  val slug: String? = null,
  val name: String? = null,
  val brand: BrandDTO? = null,
  val imageUrl: String? = null,
  val description: String? = null,
)
