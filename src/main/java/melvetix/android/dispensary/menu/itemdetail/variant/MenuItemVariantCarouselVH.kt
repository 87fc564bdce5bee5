/*
 * Holds a horizontal list of variant cards inside one row of the page's list. fulfillDependencies
 * must run before bind, because it injects the adapter that bind uses. bind gives that adapter the
 * page's event subject and the current variants.
 */
package melvetix.android.dispensary.menu.itemdetail.variant

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.dispensary.R
import melvetix.android.dispensary.databinding.MenuItemVariantSelectorViewHolderBinding
import toothpick.Scope
import toothpick.Toothpick

/** The sizes carousel; a card's tap reaches the page's events as a VariantClickEvent. */
class MenuItemVariantCarouselVH(parent: ViewGroup) :
  MappingViewHolder<MenuItemVariantCarouselVM>(parent, R.layout.menu_item_variant_selector_view_holder) {
  private val viewBinding = MenuItemVariantSelectorViewHolderBinding.bind(itemView)

  /** Set by MenuItemVariantCarouselVH__MemberInjector in fulfillDependencies. */
  lateinit var adapter: MenuItemVariantSelectorAdapter

  /**
   * The events subject is set before the items, so cards bound by replaceItems send their taps to
   * this page's stream.
   */
  override fun bind(viewModel: MenuItemVariantCarouselVM, events: PublishSubject<Any>) {
    adapter.setEventsSubject(events)
    adapter.replaceItems(viewModel.variants)
  }

  /**
   * Injection must come first, because the adapter property read below is lateinit and throws if
   * it has not been set.
   */
  override fun fulfillDependencies(scope: Scope) {
    Toothpick.inject(this, scope)
    // A horizontal LinearLayoutManager lays the cards out side by side.
    viewBinding.variantSelector.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
    viewBinding.variantSelector.adapter = adapter
  }
}
