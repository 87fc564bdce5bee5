/*
 * Adapter for the dispensary menu list that maps each model type to its view holder, using the
 * factories registered at construction. Menu item rows get a fixed height when they are created.
 * Attaching to a RecyclerView replaces its spacing decoration. getSpanSize, used with spanCount,
 * lets menu items share a row while every other row spans the full width.
 */
package melvetix.android.dispensary.menu.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import melvetix.android.core.ui.botanic.BotanicErrorVH
import melvetix.android.core.ui.botanic.BotanicErrorVM
import melvetix.android.core.ui.ext.dp
import melvetix.android.core.ui.ext.removeAllItemDecorations
import melvetix.android.core.ui.rv.HeaderVH
import melvetix.android.core.ui.rv.HeaderVM
import melvetix.android.core.ui.rv.ListItemSpacingDecoration
import melvetix.android.core.ui.rv.LoadingVH
import melvetix.android.core.ui.rv.LoadingVM
import melvetix.android.core.ui.rv.MappingAdapter
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.dispensary.R
import toothpick.Scope

class DispensaryMenuAdapter(
        scope: Scope
) : MappingAdapter(scope) {

    /**
     * Number of grid columns; getSpanSize returns either 1 or this full width of 2.
     */
    val spanCount = 2

    init {
        registerFactory(::MenuItemViewHolder)

        registerFactory(::LastUpdatedVH)
        registerFactory(::EmptyMenuVH)
        registerFactory(::LoadingVH)
        registerFactory { parent -> HeaderVH(parent, R.layout.viewholder_dispensary_menu_header) }
        registerFactory(::BotanicErrorVH)
        registerFactory(::SponsoredMenuItemsRVH)
        registerFactory(::ActiveCartDealVH)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<*> {
        // Menu item holders are given a full-width, 330dp-tall layout so that items side by side
        // line up; every other holder keeps the layout its factory set.
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        when (viewHolder) {
            is MenuItemViewHolder -> viewHolder.itemView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    330.dp(parent.context).toInt()
            )
        }
        return viewHolder
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Existing decorations are cleared first, so attaching the adapter again does not stack
        // spacing twice.
        recyclerView.removeAllItemDecorations()
        recyclerView.addItemDecoration(
            ListItemSpacingDecoration(
                space = resourceProvider.getDimension(R.dimen.dispensary_tab_item_spacing),
                spacingStrategy = ListItemSpacingDecoration.SpacingStrategy.v1
            )
        )
    }

    /**
     * For example, a menu item at a position takes 1 of 2 spans, so two items fill a row, while a
     * header or loading row takes both spans.
     */
    fun getSpanSize(position: Int) = if (getItem(position) is MenuItemViewHolderModel) 1 else 2
}
