package melvetix.android.help

import android.view.ViewGroup
import com.melvetix.android.R
import com.melvetix.android.databinding.HelpItemViewHolderBinding
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.ext.setLeftCompoundDrawable
import melvetix.android.core.ui.rv.MappingViewHolder

class HelpItemRecyclerVH(parent: ViewGroup) : MappingViewHolder<HelpItemRecyclerVM>(parent, R.layout.help_item_view_holder) {

    private val viewBinding = HelpItemViewHolderBinding.bind(itemView)

    override fun bind(item: HelpItemRecyclerVM, events: PublishSubject<Any>) {
        viewBinding.helpItem.text = item.label
        // Zero means no icon, and then the drawable is left untouched.
        if (item.iconResId != 0) {
            viewBinding.helpItem.setLeftCompoundDrawable(item.iconResId)
        }
        // Rows without a destination get no click listener of their own here.
        if (item.destination != null) {
            viewBinding.root.setOnClickListener { events.onNext(HelpEvent.ItemClick(item.destination)) }
        }
    }

    /**
     * Clears the listener so the detached view no longer holds the item and the event subject.
     */
    override fun onDetachedFromWindow() {
        viewBinding.root.setOnClickListener(null)
        super.onDetachedFromWindow()
    }
}
