/*
 * Wraps one promotion for the recycler list and builds its display model once, when the view model
 * is created.
 */
package melvetix.android.deals.details

import melvetix.android.core.ui.displaymodels.DispensaryPromoDisplayModel
import melvetix.android.core.ui.rv.MappingModel
import melvetix.mobile.models.dispensary.DispensaryPromotion

data class SummaryVM(private val promo: DispensaryPromotion) : MappingModel<SummaryVM> {
    val displayModel = DispensaryPromoDisplayModel(promo)
}
