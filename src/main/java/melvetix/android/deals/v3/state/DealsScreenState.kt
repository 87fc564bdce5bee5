/*
 * Holds the deals screen's immutable state and the actions that each derive a new state from an
 * old one through copy, replacing one or two fields and keeping the rest. The defaults describe a
 * guest user with no deals, no location and "Online deals" selected, which is one of the three
 * fixed names that SetAvailableFiltersAction prepends.
 */
package melvetix.android.deals.v3.state

import melvetix.android.core.model.location.Location
import melvetix.mobile.models.dispensary.DispensaryPromotion
import melvetix.mobile.models.menu.DealFilters
import melvetix.mobile.models.menu.MenuDeal

data class DealsScreenState(
  val menuDeals: List<MenuDeal> = listOf(),
  val promos: List<DispensaryPromotion> = listOf(),
  val availableFilters: DealFilters = DealFilters(),
  val selectedCategoryFilter: String = "Online deals",
  val searchLocation: Location = Location.NONE,
  val isGuestUser: Boolean = true
) {
  class SetDealsAction(private val deals: List<MenuDeal>) : (DealsScreenState) -> DealsScreenState {
    override fun invoke(oldState: DealsScreenState): DealsScreenState {
      return oldState.copy(menuDeals = deals)
    }
  }

  class AppendDealsAction(private val deals: List<MenuDeal>) : (DealsScreenState) -> DealsScreenState {
    override fun invoke(oldState: DealsScreenState): DealsScreenState {
      // Concatenates without removing duplicates: appending [B, C] to [A, B] gives [A, B, B, C].
      return oldState.copy(menuDeals = oldState.menuDeals + deals)
    }
  }

  class SetAvailableFiltersAction(private val dealFilters: DealFilters) : (DealsScreenState) -> DealsScreenState {
    override fun invoke(oldState: DealsScreenState): DealsScreenState {
      return oldState.copy(
        availableFilters = dealFilters.prependStaticCategoryFilters()
      )
    }

    /**
     * The three fixed names always come first, in this order, before the received categories; for
     * example [Flower, Edibles] becomes [Saved deals, Online deals, In-store specials, Flower,
     * Edibles]. No deduplication is done.
     */
    private fun DealFilters.prependStaticCategoryFilters(): DealFilters {
      val newCategories = mutableListOf<String>()
        .apply {
          add("Saved deals")
          add("Online deals")
          add("In-store specials")
          addAll(categories)
        }

      return copy(categories = newCategories)
    }
  }

  class SetSelectedCategory(private val category: String) : (DealsScreenState) -> DealsScreenState {
    override fun invoke(oldState: DealsScreenState): DealsScreenState {
      return oldState.copy(selectedCategoryFilter = category)
    }
  }

  class SetSearchLocationAction(private val location: Location) : (DealsScreenState) -> DealsScreenState {
    override fun invoke(oldState: DealsScreenState): DealsScreenState {
      return oldState.copy(searchLocation = location)
    }
  }

  class SetIsGuestUser(private val isGuestUser: Boolean) : (DealsScreenState) -> DealsScreenState {
    override fun invoke(oldState: DealsScreenState): DealsScreenState {
      return oldState.copy(isGuestUser = isGuestUser)
    }
  }

  class RemoveMissingDeals(private val dealIds: Set<Long>) : (DealsScreenState) -> DealsScreenState {
    // Keeps only the deals and promos whose ids are still in dealIds.
    override fun invoke(oldState: DealsScreenState): DealsScreenState {
      // Promo ids are strings parsed with toLongOrNull; an id that is not a whole number gives
      // null, which the set never contains, so that promo is dropped.
      return oldState.copy(
        menuDeals = oldState.menuDeals.filter { deal -> dealIds.contains(deal.id) },
        promos = oldState.promos.filter { promo ->
          dealIds.contains(promo.id.toLongOrNull())
        }
      )
    }
  }
}
