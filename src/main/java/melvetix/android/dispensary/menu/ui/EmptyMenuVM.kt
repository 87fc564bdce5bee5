/*
 * Carries the empty-menu message and reset-filter flag; two models are the same item only when
 * both fields are equal.
 */
package melvetix.android.dispensary.menu.ui

import melvetix.android.core.ui.rv.MappingModel

data class EmptyMenuVM(
        val message: String,
        val showResetFilter: Boolean
) : MappingModel<EmptyMenuVM> {

  override fun areItemsTheSame(otherItem: EmptyMenuVM) = areContentsTheSame(otherItem)

  override fun areContentsTheSame(otherItem: EmptyMenuVM) = otherItem == this
}
