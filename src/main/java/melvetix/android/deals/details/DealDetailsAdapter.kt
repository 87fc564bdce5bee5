/*
 * Sets up the deal-details list adapter by registering one view-holder constructor per row kind:
 * error, terms of use, related deals, dispensary details, loading and summary.
 */
package melvetix.android.deals.details

import melvetix.android.core.ui.botanic.BotanicErrorVH
import melvetix.android.core.ui.rv.LoadingVH
import melvetix.android.core.ui.rv.MappingAdapter
import toothpick.Scope

class DealDetailsAdapter(
  scope: Scope,
) : MappingAdapter(scope) {

  init {
    registerFactory(::BotanicErrorVH)
    registerFactory(::DealTermsOfUseVH)
    registerFactory(::RelatedDealsVH)
    registerFactory(::DispensaryDetailsVH)
    registerFactory(::LoadingVH)
    registerFactory(::SummaryVH)
  }
}
