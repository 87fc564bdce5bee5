/*
 * Shows a sponsored brand row: the brand name above a nested list of menu item cards.
 * fulfillDependencies injects the adapter and attaches it to the nested list. bind then reuses
 * that adapter and forwards the outer events subject, so clicks on nested cards reach the same
 * stream.
 */
package melvetix.android.dispensary.menu.ui

import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import melvetix.android.core.ui.ext.dp
import melvetix.android.core.ui.rv.ListItemSpacingDecoration
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.dispensary.R
import melvetix.android.dispensary.databinding.ViewholderSponsoredMenuItemsBinding
import toothpick.Scope
import toothpick.Toothpick

class SponsoredMenuItemsRVH(parent: ViewGroup) : MappingViewHolder<SponsoredMenuItemsRVM>(parent, R.layout.viewholder_sponsored_menu_items) {
  private val viewBinding = ViewholderSponsoredMenuItemsBinding.bind(itemView).apply {
    // Added once when the holder is built, so rebinding does not stack 12 dp spacing decorations.
    sponsoredMenuItemRecyclerView.addItemDecoration(ListItemSpacingDecoration(12.dp(itemView.context).toInt()))
  }
  /**
   * Set only by Toothpick.inject; bind reads it, so calling bind before fulfillDependencies throws
   * UninitializedPropertyAccessException.
   */
  @Inject lateinit var adapter: SponsoredMenuItemsAdapter

  override fun bind(viewModel: SponsoredMenuItemsRVM, events: PublishSubject<Any>) {
    adapter.setEventsSubject(events)
    // The brand name is formatted into a string resource rather than shown as is.
    viewBinding.sponsoredBrandName.text = resourceProvider.getString(R.string.menu_sponsored_brand_name, viewModel.brandName)
    adapter.replaceItems(viewModel.menuItemViewHolderModels)
  }

  override fun fulfillDependencies(scope: Scope) {
    Toothpick.inject(this, scope)
    viewBinding.sponsoredMenuItemRecyclerView.adapter = adapter
  }
}
