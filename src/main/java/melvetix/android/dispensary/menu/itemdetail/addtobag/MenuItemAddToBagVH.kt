/*
 * Fills the add-to-bag button from a MenuItemAddToBagVM's text and left-icon resources, and
 * reports each tap on the shared events subject.
 */
package melvetix.android.dispensary.menu.itemdetail.addtobag

import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.dispensary.R
import melvetix.android.ui.botanic.BotanicButtonPort

class MenuItemAddToBagVH(parent: ViewGroup) :
    MappingViewHolder<MenuItemAddToBagVM>(parent, R.layout.menu_item_add_to_bag) {

    private val addToBag: BotanicButtonPort by bind(R.id.add_to_bag_button)

    override fun bind(viewModel: MenuItemAddToBagVM, events: PublishSubject<Any>) = with(viewModel) {
        addToBag.setText(addToBagCopy)
        addToBag.setLeftDrawable(leftIconDrawable)

        addToBag.setOnClickListener {
            // The listener is set again on every bind, so a recycled holder emits the model it was
            // last bound to.
            events.onNext(viewModel)
        }
    }
}
