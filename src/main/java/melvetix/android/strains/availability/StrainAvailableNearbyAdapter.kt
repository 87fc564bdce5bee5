/*
 * Lists nearby dispensaries for a strain, with loading, error and empty rows alongside the
 * dispensary cards. Each row's view-model class is tied to the view holder built for it. Retry
 * clicks from error rows are exposed as their own stream. Attaching the adapter resets the list's
 * spacing to one uniform large inset.
 */
package melvetix.android.strains.availability

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import melvetix.android.core.ui.botanic.BotanicErrorVH
import melvetix.android.core.ui.botanic.BotanicErrorVM
import melvetix.android.core.ui.ext.removeAllItemDecorations
import melvetix.android.core.ui.rv.InsetItemDecoration
import melvetix.android.core.ui.rv.LoadingVH
import melvetix.android.core.ui.rv.LoadingVM
import melvetix.android.core.ui.rv.MappingAdapter
import melvetix.android.strains.R
import melvetix.android.ui.dispensary.DispensaryCardRVH
import melvetix.android.ui.dispensary.DispensaryCardRVM
import melvetix.android.ui.recyclerview.EmptyVH
import melvetix.android.ui.recyclerview.EmptyVM
import toothpick.Scope

class StrainAvailableNearbyAdapter(scope: Scope) : MappingAdapter(scope) {

    /**
     * Each view holder is registered against its view-model class, so a row's holder is chosen by
     * the class of the model supplied for it.
     */
    init {
        registerFactory(::LoadingVH, LoadingVM::class.java)
        registerFactory(::BotanicErrorVH, BotanicErrorVM::class.java)
        registerFactory(SimpleFactory(::DispensaryCardRVH), DispensaryCardRVM::class.java)
        registerFactory(::EmptyVH, EmptyVM::class.java)
    }

    /**
     * Keeps only retry clicks from the shared event stream and maps each to Unit, so callers
     * receive a bare signal.
     */
    fun observeErrorRetryClickEvents(): Observable<Unit> =
        observeEvents().ofType(BotanicErrorVH.RetryClicked::class.java)
            .map { Unit }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Clearing existing decorations first keeps a re-attach from stacking a second inset on
        // top of the first.
        recyclerView.removeAllItemDecorations()
        recyclerView.addItemDecoration(
            InsetItemDecoration(
                resourceProvider.getDimension(R.dimen.margin_large),
                resourceProvider.getDimension(R.dimen.margin_large),
                resourceProvider.getDimension(R.dimen.margin_large),
                resourceProvider.getDimension(R.dimen.margin_large)
            )
        )
    }
}
