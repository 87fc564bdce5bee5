/*
 * Shows the dispensary deals tab as one list of mixed rows: deal cards, a promotions carousel,
 * section headers, and loading, text, empty and error states. Each row's view model class picks
 * its view holder through the factories registered at construction. Attaching to a RecyclerView
 * adds item spacing, and detaching removes it again.
 */
package melvetix.android.dispensary.deal

import androidx.recyclerview.widget.RecyclerView
import melvetix.android.core.ui.botanic.BotanicErrorVH
import melvetix.android.core.ui.botanic.BotanicErrorVM
import melvetix.android.core.ui.botanic.BotanicSectionHeaderViewHolder
import melvetix.android.core.ui.botanic.BotanicSectionHeaderViewHolderModel
import melvetix.android.core.ui.ext.removeAllItemDecorations
import melvetix.android.core.ui.rv.ListItemSpacingDecoration
import melvetix.android.core.ui.rv.LoadingVH
import melvetix.android.core.ui.rv.LoadingVM
import melvetix.android.core.ui.rv.MappingAdapter
import melvetix.android.dispensary.R
import melvetix.android.ui.deals.recyclerview.DealCardViewV2RVM
import melvetix.android.ui.recyclerview.EmptyVH
import melvetix.android.ui.recyclerview.EmptyVM
import melvetix.android.ui.recyclerview.TextBlockRVH
import melvetix.android.ui.recyclerview.TextBlockRVM
import toothpick.Scope

class DispensaryDealsTabAdapter(
    scope: Scope
) : MappingAdapter(scope) {

    /**
     * Each call ties a view model class to the constructor of the view holder that displays it.
     */
    init {
        registerFactory(::DispensaryDealsTabDealCardRVH, DealCardViewV2RVM::class.java)
        registerFactory(::DispensaryPromosCarouselRVH, DispensaryPromosCarouselRVM::class.java)
        registerFactory(::BotanicSectionHeaderViewHolder, BotanicSectionHeaderViewHolderModel::class.java)
        registerFactory(::LoadingVH, LoadingVM::class.java)
        registerFactory(::TextBlockRVH, TextBlockRVM::class.java)
        registerFactory(::EmptyVH, EmptyVM::class.java)
        registerFactory(::BotanicErrorVH, BotanicErrorVM::class.java)
    }

    /**
     * The gap between list items comes from the space_medium_0 dimension resource.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(
            ListItemSpacingDecoration(
                resourceProvider.getDimension(R.dimen.space_medium_0)
            )
        )
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // This removes every decoration on the list, not just the spacing one, so the next attach
        // starts clean and the gaps do not stack.
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeAllItemDecorations()
    }
}
