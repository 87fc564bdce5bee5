/*
 * Turns one product detail store into the values and actions of a product page. Each public
 * StateFlow picks one value from the store state through selectDistinctIn, seeded from
 * `store.state`, and falls back to an empty string, 0.0 or null while no product is loaded.
 * `initialize` starts long-lived collectors in `coroutineScope` that turn state changes into
 * commands: strain setup, review paging, offer availability when location or product changes, and
 * offer reloads when fulfillment or amount changes. `load` starts the product details and first
 * reviews page. User actions either update state through `ProductDetailPageStateActions` or
 * navigate.
 */
package melvetix.android.product.detail

import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow
import melvetix.android.core.ResourceProvider
import melvetix.android.core.auth.ui.AuthHelper
import melvetix.android.core.coroutines.ViewModelCoroutineScope
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.model.location.Location
import melvetix.android.core.ui.viewmodel.selectDistinctIn
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.nav.arguments.ProductDetailPageArguments
import melvetix.android.ordering.AddToCartService
import melvetix.android.product.detail.state.LoadProductDetailsCommand
import melvetix.android.product.detail.state.LoadProductOfferAvailabilityCommand
import melvetix.android.product.detail.state.LoadProductOffersCommand
import melvetix.android.product.detail.state.LoadProductReviewsCommand
import melvetix.android.product.detail.state.ProductDetailPageStateActions
import melvetix.android.product.detail.state.ProductDetailPageStore
import melvetix.android.product.detail.state.hasOfferAmounts
import melvetix.android.product.detail.ui.ProductOfferCardViewModelImpl
import melvetix.android.state.LoadState
import melvetix.android.strains.detail.StrainDetailViewModel
import melvetix.android.user.UserViewModel
import melvetix.mobile.data.product.ProductDetailPageDataSource
import melvetix.mobile.models.menu.MenuType
import melvetix.mobile.models.product.OfferAmount
import melvetix.mobile.models.product.OfferAvailabilityAmounts
import melvetix.mobile.models.product.ProductFulfillmentMethod
import melvetix.mobile.ui.product.ProductFulfillmentMethod.DELIVERY
import melvetix.mobile.ui.product.ProductFulfillmentMethod.PICKUP
import melvetix.mobile.ui.product.ProductFulfillmentMethod.SHIPPING
import melvetix.mobile.models.product.ProductOffer
import melvetix.mobile.ui.product.asOrderMethod
import melvetix.mobile.ui.state.composeActions

/**
 * Holds no mutable fields of its own; all page state lives in `store`, and every command runs in
 * `coroutineScope` through `store.run`.
 */
class ProductDetailPageViewModel(
  internal val store: ProductDetailPageStore,
  private val dataSource: ProductDetailPageDataSource,
  private val coroutineScope: ViewModelCoroutineScope,
  private val locationService: LocationService,
  val strainDetailViewModel: StrainDetailViewModel,
  private val navigator: Navigator,
  private val userViewModel: UserViewModel,
  private val authHelper: AuthHelper,
  private val resourceProvider: ResourceProvider,
  private val localeProvider: LocaleProvider,
  private val addToCartService: AddToCartService,
) {
  /**
   * True only while the overall load state reports progress; the offers list has its own indicator
   * below.
   */
  val showLoadingView: StateFlow<Boolean> =
    store.observeState().selectDistinctIn(coroutineScope, store.state) { state -> state.loadState.inProgress }

  val imageUrl: StateFlow<String> =
    store.observeState().selectDistinctIn(coroutineScope, store.state) { state -> state.product?.imageUrl.orEmpty() }

  val title: StateFlow<String> =
    store.observeState().selectDistinctIn(coroutineScope, store.state) { state -> state.product?.name.orEmpty() }

  val brandName: StateFlow<String> =
    store.observeState().selectDistinctIn(coroutineScope, store.state) { state -> state.product?.brand?.name.orEmpty() }

  /**
   * A blank subcategory counts as missing, so subcategory " " with category "Flower" yields
   * "Flower"; if both are blank or null the label is "".
   */
  val categoryLabel: StateFlow<String> =
    store.observeState().selectDistinctIn(coroutineScope, store.state) { state ->
      val subcategoryName = state.product?.subcategoryName?.takeIf { it.isNotBlank() }
      val categoryName = state.product?.categoryName?.takeIf { it.isNotBlank() }

      subcategoryName ?: categoryName.orEmpty()
    }

  val strainTypeLabel: StateFlow<String> =
    store.observeState().selectDistinctIn(coroutineScope, store.state) { state ->
      state.product?.strain?.type?.displayName.orEmpty()
    }

  val thcContentLabel: StateFlow<String> =
    store.observeState().selectDistinctIn(coroutineScope, store.state) { state -> state.product?.thcContentLabel.orEmpty() }

  val cbdContentLabel: StateFlow<String> =
    store.observeState().selectDistinctIn(coroutineScope, store.state) { state -> state.product?.cbdContentLabel.orEmpty() }

  /**
   * With no product yet, the rating shows 0.0.
   */
  val rating: StateFlow<Double> =
    store.observeState().selectDistinctIn(coroutineScope, store.state) { state -> state.product?.rating ?: 0.0 }

  /**
   * Taken from the total reviews count in state, not from the size of the loaded reviews list,
   * which grows page by page.
   */
  val reviewCount: StateFlow<Long> =
    store.observeState().selectDistinctIn(coroutineScope, store.state) { state ->
      state.productReviewsTotalCount.toLong()
    }

  val userLocation: StateFlow<Location?> =
    store.observeState().selectDistinctIn(coroutineScope, store.state) { state -> state.userLocation }

  val description: StateFlow<String> =
    store.observeState().selectDistinctIn(coroutineScope, store.state) { state -> state.product?.description.orEmpty() }

  /**
   * A plain cold flow, not a StateFlow; it is collected only inside `initialize`, and
   * `distinctUntilChanged` keeps the same strain from initializing `strainDetailViewModel` twice
   * in a row.
   */
  private val strain = store.observeState().map { it.product?.strain }.distinctUntilChanged()

  val showStrainInfo: StateFlow<Boolean> =
    store.observeState().selectDistinctIn(coroutineScope, store.state) { state -> state.product?.strain != null }

  /**
   * Builds new review view models from each selected state. Each one gets its own expanded-state
   * flow and a callback that adds a review id to the `expandedReviews` of the state it was built
   * from.
   */
  val productReviewViewModels: StateFlow<List<ProductReviewViewModel>> =
    store.observeState().selectDistinctIn(coroutineScope, store.state) { state ->
      state.productReviews.map { review ->
        ProductReviewViewModel(
          review = review,
          observeIsExpanded = observeIsReviewExpanded(reviewId = review.id),
          expandReview = {
            store.updateState(ProductDetailPageStateActions.setExpandedReviews(state.expandedReviews + it))
          },
          userViewModel = userViewModel,
          authHelper = authHelper,
        )
      }
    }

  val selectedFulfillment: StateFlow<ProductFulfillmentMethod?> =
    store.observeState().selectDistinctIn(coroutineScope, store.state) { state -> state.selectedFulfillment }
  val selectedAmount: StateFlow<OfferAmount?> =
    store.observeState().selectDistinctIn(coroutineScope, store.state) { state ->
      state.selectedAmount
    }

  val showOffers: StateFlow<Boolean> =
    store.observeState().selectDistinctIn(coroutineScope, store.state) { state -> state.offers.isNotEmpty() }
  /**
   * Only pickup and delivery have availability data; SHIPPING or no selection gives null.
   */
  val availableOfferAmounts: StateFlow<OfferAvailabilityAmounts?> =
    store.observeState().selectDistinctIn(coroutineScope, store.state) { state ->
      when (state.selectedFulfillment) {
        PICKUP -> state.pickupOfferAvailability
        DELIVERY -> state.deliveryOfferAvailability
        else -> null
      }
    }

  val showOfferFulfillmentControls: StateFlow<Boolean> =
    store.observeState().selectDistinctIn(coroutineScope, store.state) { state ->
      state.availableFulfillmentMethods.isNotEmpty()
    }

  /**
   * Amount controls stay hidden for SHIPPING even when the state has offer amounts.
   */
  val showOfferAmountControls: StateFlow<Boolean> =
    store.observeState().selectDistinctIn(coroutineScope, store.state) { state ->
      state.selectedFulfillment != SHIPPING && state.hasOfferAmounts
    }

  /**
   * The brand button appears only for SHIPPING, where `handleBrandEgress` opens the product's
   * affiliate link instead of local offers.
   */
  val showBrandEgressButton: StateFlow<Boolean> = store.observeState().selectDistinctIn(coroutineScope, store.state) { state ->
    state.selectedFulfillment == SHIPPING
  }

  val availableFulfillmentMethods: StateFlow<List<ProductFulfillmentMethod>> =
    store.observeState().selectDistinctIn(coroutineScope, store.state) { state -> state.availableFulfillmentMethods }

  val showOffersLoadingIndicator: StateFlow<Boolean> =
    store.observeState().selectDistinctIn(coroutineScope, store.state) { state -> state.offersLoadState.inProgress }

  /**
   * Wraps each offer in a card view model that carries the resource and locale providers for
   * formatting.
   */
  val offers: StateFlow<List<ProductOfferCardViewModelImpl>> = store.observeState().selectDistinctIn(coroutineScope, store.state) { state ->
    state.offers.map { offer -> ProductOfferCardViewModelImpl(offer, resourceProvider, localeProvider) }
  }

  /**
   * Needs to run once to start the collectors that everything after the first load relies on.
   */
  fun initialize(args: ProductDetailPageArguments?) {
    // Once loading has completed, returns without starting any collectors.
    if (store.state.loadState.isCompleted) return

    // A null `args` or null `variantId` leaves the variant in state unchanged.
    args?.variantId?.toLong()?.let { variantId ->
      store.updateState(ProductDetailPageStateActions.setVariantId(variantId))
    }

    // Initialize strain detail view model when we have strain
    strain
      .onEach { strain -> strain?.let { strainDetailViewModel.initialize(it) } }
      .launchIn(coroutineScope)

    // Load the next page of reviews whenever the paging context advances
    store.observeState()
      .filter { it.loadState.isCompleted }
      .map { it.pagingContext.skip }
      .distinctUntilChanged()
      .filter { it > 0 }
      .onEach { loadProductReviews() }
      .launchIn(coroutineScope)

    // Load product offer availability when location or product changes
    observeLocationLoadProductOfferAvailability(args)

    // The offers collector only acts once location, amount and fulfillment are all set, so it can
    // be started before any of them exist.
    observeSelectedFiltersLoadProductOffers()

    // The location service's Rx stream is bridged to a Flow; each distinct location is written to
    // state, where both offer collectors pick it up.
    locationService
      .observeLocation()
      .asFlow()
      .distinctUntilChanged()
      .onEach { location -> store.updateState(ProductDetailPageStateActions.setUserLocation(location)) }
      .launchIn(coroutineScope)

    // A location error replaces the page's whole load state with `LoadState.Error`, not only the
    // offers state.
    locationService
      .observeLocationError()
      .asFlow()
      .distinctUntilChanged()
      .onEach { store.updateState(ProductDetailPageStateActions.setLoadState(LoadState.Error(it))) }
      .launchIn(coroutineScope)
  }

  /**
   * Emits whether the review with the given id is expanded, only re-evaluating when the set of
   * expanded reviews changes.
   */
  private fun observeIsReviewExpanded(reviewId: Long): Flow<Boolean> {
    // Only a change to the expanded set re-emits. The value can still repeat: expanding review 7
    // re-emits false for review 3.
    return store.observeState()
      .distinctUntilChangedBy { it.expandedReviews }
      .map { reviewId in it.expandedReviews }
  }

  /**
   * The preselected fulfillment and amount from `args` are passed again on every reload, not only
   * on the first one.
   */
  private fun observeLocationLoadProductOfferAvailability(args: ProductDetailPageArguments?) {
    // Locations without `latLng` are dropped, so the availability command always gets a
    // coordinate.
    val userLocation =
      store.observeState()
        .map { state -> state.userLocation }
        .filterNotNull()
        .filter { it.latLng != null }
        .distinctUntilChanged()

    val product =
      store.observeState()
        .map { state -> state.product }
        .filterNotNull()
        .distinctUntilChanged()

    // Emits once both flows have a value, then again whenever either changes. Each emission
    // launches its own command coroutine; earlier runs are not cancelled.
    combine(userLocation, product) { userLocation, product -> userLocation to product }
      .onEach { (userLocation, product) ->
        val command =
          LoadProductOfferAvailabilityCommand(
            dataSource = dataSource,
            product = product,
            coordinate = userLocation.latLng,
            preselectFulfillmentMethod = args?.offerFulfillmentMethod,
            preselectAmount = args?.offerAmount,
          )
        coroutineScope.launch { store.run(command) }
      }
      .launchIn(coroutineScope)
  }

  private fun observeSelectedFiltersLoadProductOffers() {
    // Compares only amount and fulfillment, so a location change alone does not reload offers. The
    // null filter is applied after that check.
    store
      .observeState()
      .distinctUntilChanged { a, b ->
        a.selectedAmount == b.selectedAmount && a.selectedFulfillment == b.selectedFulfillment
      }
      .filter { it.userLocation != null && it.selectedAmount != null && it.selectedFulfillment != null }
      .onEach { state ->
        val fulfillment = state.selectedFulfillment?.asOrderMethod()
        // When the fulfillment has no order method, nothing is loaded for this state.
        if (fulfillment != null) {
          // The `!!` on location and amount cannot fail, because the filter above already required
          // both to be non-null.
          val loadCommand =
            LoadProductOffersCommand(
              dataSource = dataSource,
              slug = state.slug,
              variantId = state.variantId,
              coordinate = state.userLocation!!.latLng,
              fulfillment = fulfillment,
              amount = state.selectedAmount!!.value,
            )
          coroutineScope.launch { store.run(loadCommand) }
        }
      }
      .launchIn(coroutineScope)
  }

  /**
   * Guarded like `initialize`; the details command and first reviews request start together and
   * finish in either order.
   */
  fun load() {
    if (store.state.loadState.isCompleted) return

    val command = LoadProductDetailsCommand(dataSource = dataSource, store.state.slug)
    coroutineScope.launch { store.run(command) }

    loadProductReviews()
  }

  /**
   * Only changes the paging context; the collector in `initialize` sees the new skip value and
   * loads that page, but only after loading has completed and when skip > 0.
   */
  fun nextPage() =
    store.updateState(
      ProductDetailPageStateActions.setPagingContext(pagingContext = store.state.pagingContext.nextPage()),
    )

  /**
   * Reads slug, take and skip when called, so it loads whichever page the paging context points to
   * at that moment.
   */
  private fun loadProductReviews() {
    val command =
      LoadProductReviewsCommand(
        dataSource = dataSource,
        productSlug = store.state.slug,
        take = store.state.pagingContext.take,
        skip = store.state.pagingContext.skip,
      )

    coroutineScope.launch { store.run(command) }
  }

  /**
   * Does nothing when the product or its strain slug is missing.
   */
  fun learnMoreClicked() {
    val strainSlug = store.state.product?.strain?.slug ?: return
    navigator.navigateTo(NavigationRequest.Strain(slug = strainSlug))
  }

  /**
   * Opens the strain's review list, keyed by strain slug, not the product's own reviews.
   */
  fun reviewCountClicked() {
    val strainSlug = store.state.product?.strain?.slug ?: return
    navigator.navigateTo(NavigationRequest.StrainReviewList(strainSlug = strainSlug))
  }

  fun navigateToProp65Warning() {
    navigator.navigateTo(NavigationRequest.Webpage(url = "https://www.p65warnings.ca.gov"))
  }

  /**
   * All actions are combined into one state update, so observers never see the new fulfillment
   * paired with the old amount. For example, DELIVERY with amounts [A, B] selects A, and that
   * change triggers the offers reload.
   */
  fun setSelectedFulfillment(fulfillmentMethod: ProductFulfillmentMethod) {
    val actions =
      mutableListOf(ProductDetailPageStateActions.setSelectedFulfillment(fulfillmentMethod))
    actions.add(
      ProductDetailPageStateActions.setSelectedAmount(
        when (fulfillmentMethod) {
          PICKUP -> store.state.pickupOfferAvailability?.amounts?.firstOrNull()
          DELIVERY -> store.state.deliveryOfferAvailability?.amounts?.firstOrNull()
          // SHIPPING clears the amount, so the offers collector's filter blocks any reload.
          SHIPPING -> null
        },
      ),
    )

    if (fulfillmentMethod == SHIPPING) {
      // Clearing offers for SHIPPING also turns `showOffers` false.
      actions.add(ProductDetailPageStateActions.setOffers(emptyList()))
    }

    store.updateState(composeActions(actions))
  }

  fun setSelectedAmount(amount: OfferAmount) {
    // Re-selecting the current amount skips the update.
    if (amount == store.state.selectedAmount) return
    store.updateState(ProductDetailPageStateActions.setSelectedAmount(amount))
  }

  /**
   * Does nothing unless both a product and an affiliate link are present.
   */
  fun handleBrandEgress() {
    val product = store.state.product ?: return
    val affiliateLinkUrl = product.affiliateLinkURL ?: return

    navigator.navigateTo(NavigationRequest.Webpage(affiliateLinkUrl))
  }

  fun selectOffer(offer: ProductOffer) {
    navigator.navigateTo(NavigationRequest.Dispensary(offer.dispensary.dispensarySlug))
  }

  /**
   * Adds to the cart through the web flow; the menu type comes from the item's `medical` flag. The
   * caller owns the returned Disposable and must dispose of it.
   */
  fun selectAddToBag(offer: ProductOffer): Disposable =
    addToCartService.addToCartOnWeb(
      menuItemId = offer.menuItem.menuItemId,
      dispensarySlug = offer.dispensary.dispensarySlug,
      variantId = offer.menuItem.variantId,
      offer.menuItem.run { if (medical) MenuType.MEDICAL else MenuType.RECREATIONAL },
    )
}
