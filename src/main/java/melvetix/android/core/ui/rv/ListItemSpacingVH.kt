/*
 * Renders a ListItemSpacingVM as a blank Space whose height is read from the model's dimension
 * resource each time the row is bound.
 */
package melvetix.android.core.ui.rv

import android.view.ViewGroup
import android.widget.Space
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.R

class ListItemSpacingVH(parent: ViewGroup) :
    MappingViewHolder<ListItemSpacingVM>(parent, R.layout.viewholder_list_item_spacing) {
    private val space: Space by bind(R.id.list_item_space)
    override fun bind(viewModel: ListItemSpacingVM, events: PublishSubject<Any>) {
        val layoutParams = space.layoutParams.apply {
            height = resourceProvider.getDimension(viewModel.spacingRes)
        }
        // Reassigning layoutParams makes the view request a new layout so the new height takes
        // effect.
        space.layoutParams = layoutParams
    }
}
