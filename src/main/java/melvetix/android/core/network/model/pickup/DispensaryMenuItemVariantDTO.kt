/*
 * Holds one menu-item variant name, which defaults to null when omitted.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DispensaryMenuItemVariantDTO(
  val name: String? = null,
)
