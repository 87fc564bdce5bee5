/*
 * Shows a menu item's THC and CBD labels in the two text views of the menu_item_cannabinoids
 * layout, copying the model's ready-made strings and emitting no events.
 */
package melvetix.android.dispensary.menu.itemdetail.cannabinoids

import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.dispensary.R

class MenuItemCannabinoidsVH(parent: ViewGroup) :
    MappingViewHolder<MenuItemCannabinoidsVM>(parent, R.layout.menu_item_cannabinoids) {

    private val thc: TextView by bind(R.id.menu_item_cboids_thc)
    private val cbd: TextView by bind(R.id.menu_item_cboids_cbd)

    override fun bind(viewModel: MenuItemCannabinoidsVM, events: PublishSubject<Any>) = with(viewModel) {
        // Both texts are overwritten on each bind, so a recycled holder never keeps another item's
        // values.
        thc.text = thcContent
        cbd.text = cbdContent
    }
}
