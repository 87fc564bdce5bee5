/*
 * Shows one help item as a row with a label and an optional left icon. When the item has a
 * destination, a click pushes an ItemClick into the adapter's event subject. The listener is kept
 * in a field so it can be restored after detach.
 */
package melvetix.android.help

import android.view.View
import android.view.ViewGroup
import com.melvetix.android.R
import com.melvetix.android.databinding.HelpItemViewHolderBinding
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.ext.setLeftCompoundDrawable
import melvetix.android.core.ui.rv.MappingViewHolder

class HelpItemRecyclerVH(parent: ViewGroup) : MappingViewHolder<HelpItemRecyclerVM>(parent, R.layout.help_item_view_holder) {

    private val viewBinding = HelpItemViewHolderBinding.bind(itemView)
    private var clickListener: View.OnClickListener? = null

    override fun bind(item: HelpItemRecyclerVM, events: PublishSubject<Any>) {
        viewBinding.helpItem.text = item.label
        // Zero means no icon, and then the left drawable is cleared.
        viewBinding.helpItem.setLeftCompoundDrawable(item.iconResId)
        // A null destination gives a null listener, so that row emits no events.
        clickListener = item.destination?.let { destination -> View.OnClickListener { events.onNext(HelpEvent.ItemClick(destination)) } }
        // With a null listener, bind leaves the root's listener as it was; the stored null is
        // applied on the next attach.
        if (clickListener != null) {
            viewBinding.root.setOnClickListener(clickListener)
        }
    }

    override fun onAttachedToWindow(viewModel: HelpItemRecyclerVM, position: Int) {
        // Restores the listener from the latest bind after detach cleared it.
        viewBinding.root.setOnClickListener(clickListener)
    }

    /**
     * Clears the listener while the view is off screen; it is set again on reattach.
     */
    override fun onDetachedFromWindow() {
        viewBinding.root.setOnClickListener(null)
        super.onDetachedFromWindow()
    }
}
