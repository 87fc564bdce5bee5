/*
 * Builds the list adapter for a menu item detail screen. Each view-model class is paired with a
 * holder constructor, and typed click streams are split out of the base adapter's event stream.
 * Registration runs in the initializer, so every pairing exists before any caller can use the
 * adapter. Callers then subscribe to the observe methods, each of which filters observeEvents() by
 * a single type.
 */
package melvetix.android.dispensary.menu.itemdetail

import io.reactivex.Observable
import melvetix.android.core.ui.botanic.BotanicErrorVH
import melvetix.android.core.ui.botanic.BotanicErrorVM
import melvetix.android.core.ui.rv.ListItemSpacingVH
import melvetix.android.core.ui.rv.ListItemSpacingVM
import melvetix.android.core.ui.rv.LoadingVH
import melvetix.android.core.ui.rv.LoadingVM
import melvetix.android.core.ui.rv.MappingAdapter
import melvetix.android.dispensary.menu.itemdetail.about.ClickStrainDetailsEvent
import melvetix.android.dispensary.menu.itemdetail.about.MenuItemAboutProductVH
import melvetix.android.dispensary.menu.itemdetail.about.MenuItemAboutProductVM
import melvetix.android.dispensary.menu.itemdetail.about.MenuItemDetailsEvent
import melvetix.android.dispensary.menu.itemdetail.about.MenuItemStrainCardVH
import melvetix.android.dispensary.menu.itemdetail.about.MenuItemStrainCardVM
import melvetix.android.dispensary.menu.itemdetail.addtobag.MenuItemAddToBagVH
import melvetix.android.dispensary.menu.itemdetail.addtobag.MenuItemAddToBagVM
import melvetix.android.dispensary.menu.itemdetail.header.MenuItemHeaderVH
import melvetix.android.dispensary.menu.itemdetail.header.MenuItemHeaderVM
import melvetix.android.dispensary.menu.itemdetail.offers.MultiOfferRVH
import melvetix.android.dispensary.menu.itemdetail.offers.MultiOfferRVM
import melvetix.android.dispensary.menu.itemdetail.offers.SingleOfferRVH
import melvetix.android.dispensary.menu.itemdetail.offers.SingleOfferRVM
import melvetix.android.dispensary.menu.itemdetail.variant.MenuItemVariantCarouselVH
import melvetix.android.dispensary.menu.itemdetail.variant.MenuItemVariantCarouselVM
import toothpick.Scope

/**
 * The Toothpick scope is passed unchanged to MappingAdapter.
 */
class MenuItemAdapter(
    scope: Scope
) : MappingAdapter(scope) {

    /**
     * Each call pairs one view-model class with a SimpleFactory that wraps the matching holder
     * constructor reference. Eleven pairs are registered, and ReportMenuItemVH needs no import
     * because it comes from this package.
     */
    init {
        registerFactory(SimpleFactory(::BotanicErrorVH), BotanicErrorVM::class.java)
        registerFactory(SimpleFactory(::ListItemSpacingVH), ListItemSpacingVM::class.java)
        registerFactory(SimpleFactory(::LoadingVH), LoadingVM::class.java)
        registerFactory(SimpleFactory(::MenuItemAboutProductVH), MenuItemAboutProductVM::class.java)
        registerFactory(SimpleFactory(::MenuItemAddToBagVH), MenuItemAddToBagVM::class.java)
        registerFactory(SimpleFactory(::MenuItemHeaderVH), MenuItemHeaderVM::class.java)
        registerFactory(SimpleFactory(::MenuItemVariantCarouselVH), MenuItemVariantCarouselVM::class.java)
        registerFactory(SimpleFactory(::SingleOfferRVH), SingleOfferRVM::class.java)
        registerFactory(SimpleFactory(::MultiOfferRVH), MultiOfferRVM::class.java)
        registerFactory(SimpleFactory(::MenuItemStrainCardVH), MenuItemStrainCardVM::class.java)
        registerFactory(SimpleFactory(::ReportMenuItemVH), ReportMenuItemVM::class.java)
    }

    /**
     * ofType passes on only those events that are instances of the given class and casts them to
     * it, so every other event is dropped from this stream.
     */
    fun observeStrainClick(): Observable<ClickStrainDetailsEvent> =
        observeEvents().ofType(ClickStrainDetailsEvent::class.java)

    /**
     * The emitted value is the MenuItemAddToBagVM instance itself rather than a dedicated event
     * class.
     */
    fun observeAddToBagClick(): Observable<MenuItemAddToBagVM> =
        observeEvents().ofType(MenuItemAddToBagVM::class.java)

    /**
     * Visible only inside the module; the emitted value is the strain card view-model itself.
     */
    internal fun observeLearnMoreClick(): Observable<MenuItemStrainCardVM> =
        observeEvents().ofType(MenuItemStrainCardVM::class.java)

    /**
     * The map discards the event object and emits Unit, so subscribers learn only that a click
     * happened.
     */
    fun observeStrainReviewCountClick(): Observable<Unit> =
        observeEvents().ofType(MenuItemDetailsEvent.StrainReviewCountClick::class.java).map { }
}
