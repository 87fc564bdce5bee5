/*
 * Shows a separator row whose margins come from the nested model; binding writes those margins
 * onto the item view's RecyclerView layout params.
 */
package melvetix.android.core.ui.rv

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.R

class ListSeparatorVH(parent: ViewGroup) : MappingViewHolder<ListSeparatorVH.ListSeparatorVM>(parent, R.layout.separator_item) {

    /**
     * The cast requires the item view to already carry RecyclerView.LayoutParams.
     */
    override fun bind(viewModel: ListSeparatorVM, events: PublishSubject<Any>) {
        (itemView.layoutParams as RecyclerView.LayoutParams).apply {
            setMargins(viewModel.leftMargin, viewModel.topMargin, viewModel.rightMargin, viewModel.bottomMargin)
        }
    }

    class ListSeparatorVM(
        val leftMargin: Int = 0,
        val rightMargin: Int = 0,
        val topMargin: Int = 0,
        val bottomMargin: Int = 0
    ) : MappingModel<ListSeparatorVM> {

        /**
         * ListSeparatorVM is not a data class, so == compares references and two separately built
         * instances never match.
         */
        override fun areItemsTheSame(otherItem: ListSeparatorVM): Boolean {
            return this == otherItem
        }

        /**
         * Items only match when they are the same instance, and the margins are vals, so the
         * contents cannot differ.
         */
        override fun areContentsTheSame(otherItem: ListSeparatorVM): Boolean {
            return true
        }
    }
}
