/*
 * Maps each list item model shown on a My Account tab to its view holder, and adds a separator
 * between rows. Adapter events are exposed as streams: the fragment filters them for tab events
 * and uses observeRetry as a refresh trigger, alongside pull-to-refresh.
 */
package melvetix.android.account.tabs

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Observable

import melvetix.android.account.R
import melvetix.android.account.tabs.favoritestrains.FavoriteStrainVH
import melvetix.android.account.tabs.favoritestrains.FavoriteStrainVM
import melvetix.android.account.tabs.reviews.UserReviewVH
import melvetix.android.account.tabs.reviews.UserReviewVM
import melvetix.android.core.ui.ext.removeAllItemDecorations
import melvetix.android.core.ui.rv.ErrorVM
import melvetix.android.core.ui.rv.ErrorWithRetryVH
import melvetix.android.core.ui.rv.HeaderVH
import melvetix.android.core.ui.rv.HeaderVM
import melvetix.android.core.ui.rv.ListItemSeparatorDecoration
import melvetix.android.core.ui.rv.MappingAdapter
import melvetix.android.dispensary.core.ui.DispensaryCardHorizontalViewHolder
import melvetix.android.dispensary.core.ui.DispensaryCardViewHolderModel
import melvetix.android.ui.recyclerview.EmptyVH
import melvetix.android.ui.recyclerview.EmptyVM

import toothpick.Scope

class MyAccountTabAdapter(scope: Scope) : MappingAdapter(scope) {

    /**
     * Pairs each view-model class with the view-holder constructor for it. The empty state is
     * built inline because it needs this module's layout as an extra argument.
     */
    init {
        registerFactory(::ErrorWithRetryVH, ErrorVM::class.java)
        registerFactory(::UserReviewVH, UserReviewVM::class.java)
        registerFactory({ parent: ViewGroup -> EmptyVH(parent, R.layout.my_account_empty_item) }, EmptyVM::class.java)
        registerFactory(::HeaderVH, HeaderVM::class.java)
        registerFactory(::FavoriteStrainVH, FavoriteStrainVM::class.java)
        registerFactory(::DispensaryCardHorizontalViewHolder, DispensaryCardViewHolderModel::class.java)
        // Impressions stay queued from construction until the fragment's onResume calls
        // dequeueAnalyticsImpressions. onPause switches queueing back on.
        startQueueingAnalyticsImpressions()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Clearing existing decorations first means attaching again leaves one separator
        // decoration, not a growing stack of them.
        recyclerView.removeAllItemDecorations()
        recyclerView.addItemDecoration(ListItemSeparatorDecoration(resourceProvider))
    }

    /**
     * Turns each retry tap on an error row into a bare Unit. The fragment merges it into its
     * refresh stream, so a retry goes down the same path as pull-to-refresh.
     */
    fun observeRetry(): Observable<Unit> {
        return observeEvents()
            .ofType(ErrorWithRetryVH.Event::class.java)
            .map { Unit }
    }
}
