package melvetix.android.home.state

import melvetix.android.core.model.home.Home
import melvetix.android.core.model.location.Location
import melvetix.android.core.model.user.UserDeliveryAddress
import melvetix.android.state.LoadState
import melvetix.mobile.models.MarqueeAd
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.menu.MenuDeal

/*
  Home State
  ********************************************************************************************************************/

data class HomeState(
  val loadState             : LoadState                 = LoadState.Init,

  val home                  : Home                      = Home.NONE,

  val appLocation           : Location                  = Location.NONE,
  val deviceLocation        : Location                  = Location.NONE,

  val deliveryAddress       : UserDeliveryAddress       = UserDeliveryAddress.NONE,

  val marqueeAds            : List<MarqueeAd>           = emptyList(),

  val mobileFeatured        : List<Dispensary>          = emptyList(),
  val nearbyDispensaries    : List<Dispensary>          = emptyList(),

  val featuredMenuDeals     : List<MenuDeal>            = emptyList(),
)
