/*
 * Ties the vertical deal-card loading placeholder layout to a recycler view holder.
 */
package melvetix.android.deals.core.ui

import android.view.ViewGroup
import melvetix.android.core.ui.rv.LoadingVH

class DealCardVerticalLoadingRVH(parent: ViewGroup) : LoadingVH(parent, R.layout.deal_vertical_loading_viewholder)
