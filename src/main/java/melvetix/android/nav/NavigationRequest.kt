package melvetix.android.nav

import android.net.Uri
import melvetix.android.core.model.menu.MenuArguments
import melvetix.android.nav.arguments.DeliveryListArguments
import melvetix.android.nav.arguments.FinderArguments
import melvetix.android.nav.arguments.StrainDetailArguments
import melvetix.android.nav.arguments.UnifiedShopArguments
import melvetix.mobile.models.dispensary.Photo
import melvetix.mobile.models.menu.MenuType
import melvetix.mobile.models.product.OfferAmount

/**
 * Because the class is sealed, a `when` over it can be exhaustive without an else branch, so each
 * new subclass must be handled in every such `when`.
 */
sealed class NavigationRequest {

    /**
     * Navigation request to the Finder screen.
     *
     * @param args Optional arguments to configure the finder's initial state
     * @param clearBackStack Whether the back stack is cleared when navigating to Finder
     */
    data class Finder(
        val args: FinderArguments? = null,
        val clearBackStack: Boolean = true
    ) : NavigationRequest()

    data class DeliveryList(val args: DeliveryListArguments? = null) : NavigationRequest()

    data class Strain(val arguments: StrainDetailArguments) : NavigationRequest() {
        /**
         * Lets callers open a strain from its slug alone, without building StrainDetailArguments
         * themselves.
         */
        constructor(slug: String) : this(StrainDetailArguments(slug))
    }

    data class StrainHub(val playlistSlug: String, val playlistType: String) : NavigationRequest()

    data class StrainVideos(val slug: String) : NavigationRequest()

    data class StrainAvailableNearby(val strainSlug: String) : NavigationRequest()

    /**
     * As with Finder, the back stack is cleared unless clearBackStack is passed as false.
     */
    data class StrainExplorer(val clearBackStack: Boolean = true) : NavigationRequest()

    data class Promotion(val id: String) : NavigationRequest()

    data class Shop(val args: UnifiedShopArguments = UnifiedShopArguments()) : NavigationRequest()

    /**
     * Only slug is required. The screen opens collapsed, with no preset menu arguments or tab, and
     * with the review writer closed.
     */
    data class Dispensary(
        val slug: String,
        val expanded: Boolean = false,
        val initialMenuArguments: MenuArguments? = null,
        val tab: String? = null,
        val openWriteReview: Boolean = false
    ) : NavigationRequest()

    data class Deals(val selectedCategory: String? = null) : NavigationRequest()

    object SavedDeals : NavigationRequest()

    object SavedStrains : NavigationRequest()

    object Reviews : NavigationRequest()

    /**
     * Both identifiers are optional, so this request can be built with neither set.
     */
    data class StrainReviewList(
        val strainSlug: String? = null,
        val strainScopeId: String? = null
    ) : NavigationRequest()

    /**
     * The two fields come in the reverse order from StrainReviewList, so positional arguments
     * copied between the two would swap scope id and slug. Named arguments avoid this. Both may be
     * null.
     */
    data class ComposeStrainReview(
        val strainScopeId: String? = null,
        val strainSlug: String? = null
    ) : NavigationRequest()

    data class WriteDispensaryReview(
        val slug: String,
        val name: String,
        val logoUrl: String,
        val city: String,
        val state: String,
    ) : NavigationRequest()

    /**
     * The primary constructor gives no defaults for arrivedFromDispensaryUpdatePush or
     * showOtherMenuTypeVariants, so callers using it must pass both.
     */
    data class MenuItem(
        val menuItemId: Long,
        val variantId: Long,
        val dispensarySlug: String,
        val strainSlug: String,
        val arrivedFromDispensaryUpdatePush: Boolean,
        val menuType: MenuType? = null,
        val showOtherMenuTypeVariants: Boolean
    ) : NavigationRequest() {
        // A null strain on the menu item becomes an empty strainSlug, so strainSlug is never null
        // here but may be blank. The push flag and the variant toggle both default to false.
        constructor(
            menuItem: melvetix.mobile.models.menu.MenuItem,
            arrivedFromDispensaryUpdatePush: Boolean = false,
            menuType: MenuType? = null,
            showOtherMenuTypeVariants: Boolean = false
        ) : this(
            menuItem.id,
            menuItem.variantId,
            menuItem.dispensary.slug,
            menuItem.strain?.slug ?: "",
            arrivedFromDispensaryUpdatePush,
            menuType,
            showOtherMenuTypeVariants
        )
    }

    /**
     * addressToken has no default and comes after defaulted parameters, so callers must name it or
     * pass every argument before it.
     */
    data class WebMenuItem(
        val dispensarySlug: String,
        val menuItemId: Long,
        val variantId: Long? = null,
        val menuType: MenuType? = null,
        val addressToken: String
    ) : NavigationRequest()

    data class Map(val address: String) : NavigationRequest()

    data class ReservationDetails(val reservationId: Long) : NavigationRequest()

    data class MelvetixWebpage(val path: String) : NavigationRequest()

    /**
     * useCustomTab defaults to true, so the page opens in a custom tab unless told otherwise.
     */
    data class Webpage(val url: String, val useCustomTab: Boolean = true) : NavigationRequest()

    data class Dialer(val phoneNumber: String) : NavigationRequest()

    object Home : NavigationRequest()

    object Onboarding : NavigationRequest()

    object Help : NavigationRequest()

    data class Email(
        val recipientEmail: String,
        val subject: String? = null,
        val body: String? = null,
    ) : NavigationRequest()

    data class AgeGate(
        val updatedTos: Boolean = false,
        val shouldGoHome: Boolean = false,
    ) : NavigationRequest()

    data object Account : NavigationRequest()

    object MyAccountSettings : NavigationRequest()

    object MyAccount : NavigationRequest()

    data object AppSettings : NavigationRequest()

    object ReservationHistory : NavigationRequest()

    object Following : NavigationRequest()

    object NotificationCenter : NavigationRequest()

    /** Navigation request to the dedicated location search screen. */
    object LocationSearch : NavigationRequest()

    object DispensaryUpdates: NavigationRequest()

    /** Navigation request to open the system settings page for the app. */
    data object DeviceSettings : NavigationRequest()

    /** Navigation request to open the app's store listing. */
    data object AppStoreListing : NavigationRequest()

    /** Navigation request to open the Share sheet*/
    data class Share(val message: String) : NavigationRequest()

    /** Navigation request to view dispensary photos in a gallery view. */
    data class DispensaryPhotoGallery(val dispensary: melvetix.mobile.models.dispensary.Dispensary) : NavigationRequest()

    /** Navigation request to view a single dispensary photo in full detail. */
    data class DispensaryPhotoDetail(val photo: Photo) : NavigationRequest()

    /** Navigation request to view a single strain photo in full detail. */
    data class StrainPhoto(val strainName: String, val id: Long) : NavigationRequest()

    /**
     * Navigation request for handling an in-app content link.
     *
     * @param uri The Uri used to determine the appropriate internal navigation route
     */
    data class InternalContentLink(val uri: Uri) : NavigationRequest()

    /**
     * Navigation request to view the details of an order in an embedded web page.
     *
     * @param reservationId The identifier of the order
     */
    data class EmbeddedWebOrderDetails(val reservationId: Long) : NavigationRequest()

    /**
     * Navigation request to view details of a specific product on product detail page.
     *
     * @param slug Unique identifier for the product
     * @param amount [OfferAmount] containing pricing information of the product
     * @param variantId Unique identifier for the product variant
     */
    data class ProductDetailPage(
        val slug: String,
        val amount: OfferAmount? = null,
        val variantId: Long? = null
    ) : NavigationRequest()
}
