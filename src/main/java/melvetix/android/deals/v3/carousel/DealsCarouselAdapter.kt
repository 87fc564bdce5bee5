/*
 * Sets up the deals carousel list, pairing each of four view-model classes with the view holder
 * built for it.
 */
package melvetix.android.deals.v3.carousel

import melvetix.android.core.ui.botanic.BotanicErrorVH
import melvetix.android.core.ui.botanic.BotanicErrorVM
import melvetix.android.core.ui.rv.LoadingVH
import melvetix.android.core.ui.rv.LoadingVM
import melvetix.android.core.ui.rv.MappingAdapter

import toothpick.Scope

class DealsCarouselAdapter(scope: Scope) : MappingAdapter(scope) {

  init {
    // Each entry pairs a view-model class with a SimpleFactory around its view holder constructor.
    registerFactory(SimpleFactory(::DealsCarouselCardViewRVH), DealsCarouselCardViewRVM::class.java)
    registerFactory(SimpleFactory(::LoadingVH), LoadingVM::class.java)
    registerFactory(SimpleFactory(::EmptyDealsRVH), EmptyDealsRVM::class.java)
    registerFactory(SimpleFactory(::BotanicErrorVH), BotanicErrorVM::class.java)
  }
}
