/*
 * Seeds a store of promotions state with the empty default state.
 */
package melvetix.android.deals.core.ui.promos

import melvetix.android.state.SapphireStore

class DispensaryPromotionsStore :
        SapphireStore<DispensaryPromotionsState>(DispensaryPromotionsState())
