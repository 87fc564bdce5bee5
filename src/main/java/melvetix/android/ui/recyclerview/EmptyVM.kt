/*
 * Holds what EmptyVH renders; only message is required, and every other field has a default.
 */
package melvetix.android.ui.recyclerview

import melvetix.android.core.ui.rv.MappingModel

data class EmptyVM(
  val title: String = "",
  val message: String,
  val ctaText: String = "",
  val ctaClickEvent: Any? = null,
  val inline: Boolean = true
) : MappingModel<EmptyVM>
