/*
 * Drives a menu item detail screen from the state held in MenuItemStore. init starts the menu item
 * load, the strain load and a location stream, and each of them dispatches into the store. The
 * observe methods turn store state into three outputs: a one-shot success signal, a screen title
 * and the list of row models. createVMs picks a loading, error or content list, and
 * createProductVMs builds the product rows from the selected variant, its offers and the item's
 * fields. The properties and the event handlers read from or dispatch to that same store state.
 */
package melvetix.android.dispensary.menu.itemdetail

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import melvetix.android.core.ResourceProvider
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.botanic.BotanicErrorVM
import melvetix.android.core.ui.displaymodels.MenuDealDisplayModel
import melvetix.android.core.ui.displaymodels.MenuItemVariantDisplayModel
import melvetix.android.core.ui.ext.orEmpty
import melvetix.android.core.ui.rv.ListItemSpacingVM
import melvetix.android.core.ui.rv.LoadingVM
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.dispensary.R
import melvetix.android.dispensary.menu.itemdetail.about.MenuItemAboutProductVM
import melvetix.android.dispensary.menu.itemdetail.about.MenuItemStrainCardVM
import melvetix.android.dispensary.menu.itemdetail.addtobag.MenuItemAddToBagVM
import melvetix.android.dispensary.menu.itemdetail.header.MenuItemHeaderVM
import melvetix.android.dispensary.menu.itemdetail.offers.MultiOfferRVM
import melvetix.android.dispensary.menu.itemdetail.offers.SingleOfferRVM
import melvetix.android.dispensary.menu.itemdetail.store.MenuItemCommandFactory
import melvetix.android.dispensary.menu.itemdetail.store.MenuItemState
import melvetix.android.dispensary.menu.itemdetail.store.MenuItemStateActions
import melvetix.android.dispensary.menu.itemdetail.store.MenuItemStore
import melvetix.android.dispensary.menu.itemdetail.variant.MenuItemVariantCarouselVM
import melvetix.android.dispensary.menu.itemdetail.variant.MenuItemVariantVM
import melvetix.android.menu.MenuItemViewModel
import melvetix.android.menu.MenuItemViewModelFactory
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.ordering.AddToCartService
import melvetix.android.product.detail.AboutProductViewModel
import melvetix.android.state.LoadState
import melvetix.android.state.dispatchTo
import melvetix.android.state.writeTo
import melvetix.android.strains.detail.StrainDetailViewModel
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.menu.MenuDeal
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.MenuItemVariant
import melvetix.mobile.models.menu.MenuType
import melvetix.mobile.models.menu.webUrlPath

/**
 * Keeps no screen state of its own: every property reads the store's current state, so its value
 * changes as dispatches land.
 */
class MenuItemDetailsViewModel(
  private val store: MenuItemStore,
  private val resourceProvider: ResourceProvider,
  private val commandFactory: MenuItemCommandFactory,
  private val menuItemViewModelFactory: MenuItemViewModelFactory,
  private val strainDetailViewModel: StrainDetailViewModel,
  private val locationService: LocationService,
  private val navigator: Navigator,
  private val localeProvider: LocaleProvider,
  private val addToCartService: AddToCartService
) {
  val strainSlug: String
    get() = store.state.data.strain?.slug.orEmpty()

  val menuItem: MenuItem
    get() = store.state.data

  val selectedVariant: MenuItemVariant?
    get() = store.state.selectedVariant

  val dispensary: Dispensary
    get() = store.state.data.dispensary

  /**
   * Returns one handle that owns all three subscriptions, and the caller must dispose it to stop
   * the loads and the location updates. The menu type filter is dispatched before any load is
   * subscribed.
   */
  fun init(
    menuItemId: Long,
    variantId: Long,
    strainSlug: String,
    menuType: MenuType?,
    retryClickObservable: Observable<Unit>
  ): Disposable {
    val state = store.state

    // ensure we do not dispatch multiple loads
    if (state.loadState.isCompleted) return Disposables.empty()

    // The menu item load uses repeatWhen, so each emission of retryClickObservable after a load
    // completes runs that load again. The strain load below has no such retry.
    val subscriptions = CompositeDisposable()

    // initialize picked menu type
    store.dispatch { it.copy(variantMenuTypeFilter = menuType) }

    // listen for load commands
    subscriptions += commandFactory.loadMenuItem(menuItemId, variantId)
      .actions()
      .repeatWhen { retryClickObservable.orEmpty() }
      .subscribeOn(Schedulers.io())
      .dispatchTo(store)

    subscriptions += commandFactory.loadStrainCommand(strainSlug)
      .actions()
      .subscribeOn(Schedulers.io())
      .dispatchTo(store)

    // Each emitted location is written into state through setUserLocation, and that change alone
    // causes the product rows to be rebuilt.
    subscriptions += locationService.observeLocation()
      .writeTo(store, MenuItemStateActions::setUserLocation)

    return subscriptions
  }

  fun setShowOtherMenuTypeVariants(showOtherMenuTypeVariants: Boolean) {
    store.dispatch(MenuItemState.setShowOtherMenuTypeVariants(showOtherMenuTypeVariants))
  }

  /**
   * A changed selectedVariant triggers a rebuild in observeProductChange, which updates the
   * carousel highlight, the offers row and the add-to-cart arguments.
   */
  fun updateSelectedVariant(menuItemVariant: MenuItemVariant) {
    store.dispatch(MenuItemState.setSelectedVariant(menuItemVariant))
  }

  /**
   * Uses the item and dispensary from the loaded data. variantId and menuType are null when no
   * variant is selected.
   */
  fun addToCart(): Disposable {
    return addToCartService.addToCartOnWeb(
        menuItemId = store.state.data.id,
        dispensarySlug = store.state.data.dispensary.slug,
        variantId = store.state.selectedVariant?.id,
        menuType = store.state.selectedVariant?.menuType
      )
  }

  /**
   * Emits the first state whose loadState is Success and then completes.
   */
  fun observeLoadState(): Observable<MenuItemState> {
    return store.observeState()
      .subscribeOn(Schedulers.computation())
      .filter { it.loadState == LoadState.Success }
      .take(1)
      .distinctUntilChanged()
  }

  /**
   * Deduplicating on loadState means a title is produced once for each transition into success.
   * Later changes to the variant or location while still successful do not emit a new title.
   */
  fun observeMenuItemViewState(): Observable<MenuItemViewState> {
    return store.observeState()
      .distinctUntilChanged { s -> s.loadState }
      .filter { it.loadState.isSuccess }
      .map(::createViewState)
      .subscribeOn(Schedulers.computation())
      .observeOnMainThread()
  }

  private fun createViewState(state: MenuItemState): MenuItemViewState {
    return MenuItemViewState(title = state.data.name)
  }

  /**
   * Each merged stream is deduplicated on its own key, so a change in any one key rebuilds the
   * whole list. A single state change that alters two keys, such as loadState and selectedVariant,
   * produces two rebuilds.
   */
  fun observeProductChange(): Observable<List<MappingModel<*>>> {
    return Observable.merge(
      store.observeState().distinctUntilChanged { s -> s.loadState },
      store.observeState().distinctUntilChanged { s -> s.strainLoadState },
      store.observeState().distinctUntilChanged { s -> s.selectedVariant },
      store.observeState().distinctUntilChanged { s -> s.userLocation },
    )
      .map(::createVMs)
      .subscribeOn(Schedulers.computation())
  }

  /**
   * Only ReportAConcern is handled, and any other event is ignored. The item's web path is
   * resolved through the locale provider and inserted as the format argument of the email body.
   */
  fun handleMenuItemDetailEvent(event: MenuItemDetailEvent) {
    if (event == MenuItemDetailEvent.ReportAConcern) {
      val menuItem = store.state.data
      val url = localeProvider.urlForPath(menuItem.webUrlPath())
      navigator.navigateTo(
        NavigationRequest.Email(
          recipientEmail = "reportaconcern@mail.example",
          subject = resourceProvider.getString(R.string.report_menu_item_email_subject),
          body = resourceProvider.getString(R.string.report_menu_item_email_body, url)
        )
      )
    }
  }

  /**
   * Loading is checked before error, so an in-progress state never shows the error row. Content is
   * ordered as product rows, then the strain section, then the report row, which is always last.
   */
  private fun createVMs(state: MenuItemState): List<MappingModel<*>> {
    if (state.loadState.inProgress) return listOf(LoadingVM())
    if (state.loadState.isError) return listOf(BotanicErrorVM(resourceProvider.getString(R.string.menu_item_detail_label_load_error)))

    val models = createProductVMs(state).toMutableList()

    models += when (state.strainLoadState) {
      LoadState.InProgress -> listOf(LoadingVM(id = "strain-loading", inline = true))
      LoadState.Success -> {
        val strain = state.strain
        if (strain != null) {
          // The single injected strain view model is re-initialized on every rebuild in which the
          // strain has loaded, and each new card wraps that same instance.
          strainDetailViewModel.initialize(strain)

          listOf(MenuItemStrainCardVM(strainDetailViewModel))
        } else {
          emptyList()
        }
      }
      else -> emptyList()
    }

    models += listOf(ReportMenuItemVM)

    return models
  }

  /**
   * Rows are added in display order: header, variant carousel, an optional offers row, the
   * optional add-to-bag row, then spacing and the about section.
   */
  private fun createProductVMs(state: MenuItemState): List<MappingModel<*>> {
    val menuItem = state.data
    val menuItemViewModel: MenuItemViewModel = menuItemViewModelFactory.newInstance(menuItem)

    val models: MutableList<MappingModel<*>> = mutableListOf()

    models += listOf(MenuItemHeaderVM(menuItemViewModel))

    models += listOf(
      MenuItemVariantCarouselVM(
        variants = state.variantsMatchingMenuType.map { variant ->
          MenuItemVariantVM(
            displayModel = MenuItemVariantDisplayModel(variant),
            isSelected = variant.id == state.selectedVariant?.id,
            showMenuTypeLabel = state.showOtherMenuTypeVariants
          )
        }
      )
    )

    // Exactly one offer shows the deal itself, while more than one shows only a count: three
    // offers give MultiOfferRVM(3). Null or empty offers add no row.
    val offers: List<MenuDeal>? = state.selectedVariant?.offers
    if (offers != null && offers.size == 1) {
      models += listOf(
        SingleOfferRVM(MenuDealDisplayModel(offers.first()))
      )
    } else if ((offers?.size ?: 0) > 1) {
      models += listOf(
        MultiOfferRVM(offers?.size ?: 0)
      )
    }

    // The button appears only for items with online fulfillment, and its label and icon match the
    // web add-to-cart path used by addToCart.
    if (menuItem.onlineFulfillmentEnabled) {
      models += listOf(
        MenuItemAddToBagVM(
          addToBagCopy = R.string.label_add_to_bag_web,
          leftIconDrawable = R.drawable.ic_baseline_exit_to_app_24
        )
      )
    }

    // A null description, or one made only of whitespace, is replaced with the no-description
    // text.
    val desc = menuItem.description.orEmpty().ifBlank {
      resourceProvider.getString(R.string.menu_item_text_no_product_desc_available)
    }

    models += listOf(
      ListItemSpacingVM(R.dimen.menu_item_section_spacing),
      MenuItemAboutProductVM(
        AboutProductViewModel(
          location = state.userLocation, description = desc
        )
      ),
    )

    return models
  }
}
