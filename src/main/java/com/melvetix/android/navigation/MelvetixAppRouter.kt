/*
 * Turns each NavigationRequest into a RouteResult. resolve first asks resolveAsFragmentDestination
 * for an in-graph fragment target: a destination id, an optional argument Bundle, optional
 * NavOptions and a clear-back-stack flag. If that returns null, getDestination builds an
 * activity-level destination, and resolve wraps its intent in RouteResult.ActivityIntent. Many
 * screens go through NavGraphActivityDestination, which starts NavGraphActivity with a graph
 * destination id. A request that neither mapping handles ends in error(). All bottom-navigation
 * tabs share the NavOptions from bottomNavOptions.
 */
package com.melvetix.android.navigation

import android.app.Application
import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavOptions

import com.melvetix.android.R

import javax.inject.Singleton

import melvetix.android.core.appendDisableAgeGateParameter
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.nav.DealNavigationArgs
import melvetix.android.nav.NavigationDestination
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.NavigationRouter
import melvetix.android.nav.RouteResult
import melvetix.android.nav.destinations.AppSettingsDestination
import melvetix.android.nav.destinations.AppStoreListingDestination
import melvetix.android.nav.destinations.DeviceSettingsDestination
import melvetix.android.nav.destinations.DialerDestination
import melvetix.android.nav.destinations.DispensaryDestinationArgument
import melvetix.android.nav.destinations.EmailDestination
import melvetix.android.nav.destinations.GoogleMapsDestination
import melvetix.android.nav.destinations.InternalContentLinkDestination
import melvetix.android.nav.destinations.ShareDestination
import melvetix.android.nav.destinations.WebDestination
import melvetix.android.nav.destinations.WebMenuItemDestination

/**
 * The application is the Context for every activity destination that takes one. The localeProvider
 * supplies the web host for MelvetixWebpage links and for WebMenuItem destinations.
 */
@Singleton
class MelvetixAppRouter(
    private val application: Application,
    private val localeProvider: LocaleProvider,
) : NavigationRouter {

    /**
     * Maps a request to an activity-level destination whose intent resolve launches. The else
     * branch throws IllegalStateException, so any new request type must be added either here or in
     * resolveAsFragmentDestination.
     */
    private fun getDestination(route: NavigationRequest): NavigationDestination =
        when (route) {
            is NavigationRequest.LocationSearch -> PlaceSearchDestination(application)

            is NavigationRequest.StrainVideos -> StrainVideosDestination(
                application,
                route.slug
            )

            is NavigationRequest.ComposeStrainReview -> ComposeStrainReviewDestination(
                application,
                route.strainScopeId,
                route.strainSlug
            )

            // Requests such as SavedStrains, SavedDeals, Following and Reviews are matched by
            // equality rather than by type. Each reaches a NavGraphActivity graph destination with
            // no argument bundle.
            NavigationRequest.SavedStrains -> NavGraphActivityDestination(
                application,
                R.id.nav_destination_saved_strains
            )

            NavigationRequest.SavedDeals -> NavGraphActivityDestination(
                application,
                R.id.nav_destination_saved_deals
            )

            NavigationRequest.Following -> NavGraphActivityDestination(
                application,
                R.id.nav_destination_following
            )

            NavigationRequest.Reviews -> NavGraphActivityDestination(
                application,
                R.id.nav_destination_user_reviews
            )

            is NavigationRequest.DispensaryPhotoGallery -> NavGraphActivityDestination(
                application,
                R.id.nav_destination_dispensary_photo_gallery,
                Bundle().apply {
                    // The receiving screen reads these bundle keys by the same string names. A
                    // null name or slug is stored as a null value rather than being left out.
                    putString("dispensary_name", route.dispensary.name)
                    putString("slug", route.dispensary.slug)
                }
            )

            is NavigationRequest.WriteDispensaryReview -> NavGraphActivityDestination(
                application,
                R.id.nav_destination_write_dispensary_review,
                Bundle().apply {
                    // All five values are stored as strings, and any of them may be null. The logo
                    // URL goes under the key "dispensary_photo_url".
                    putString("dispensary_slug", route.slug)
                    putString("dispensary_name", route.name)
                    putString("dispensary_photo_url", route.logoUrl)
                    putString("dispensary_city", route.city)
                    putString("dispensary_state", route.state)
                }
            )

            is NavigationRequest.AgeGate -> AgeGateDestination(
                application,
                route.updatedTos,
                route.shouldGoHome
            )

            NavigationRequest.Onboarding -> OnboardingDestination(application)

            is NavigationRequest.DispensaryPhotoDetail -> DispensaryPhotoDetailDestination(
                application,
                route.photo
            )

            NavigationRequest.MyAccount -> MyAccountDestination(application)

            is NavigationRequest.StrainPhoto -> StrainPhotoDestination(
                application,
                route.strainName,
                route.id
            )

            NavigationRequest.MyAccountSettings -> NavGraphActivityDestination(
                application,
                R.id.nav_destination_my_account_settings
            )

            NavigationRequest.Help -> NavGraphActivityDestination(
                application,
                R.id.nav_destination_help
            )

            NavigationRequest.NotificationCenter -> NavGraphActivityDestination(
                application,
                R.id.nav_destination_user_notifications
            )

            NavigationRequest.ReservationHistory -> NavGraphActivityDestination(
                application,
                R.id.nav_destination_reservation_history
            )

            is NavigationRequest.MelvetixWebpage -> WebDestination(
                url = Uri.parse("https://${localeProvider.getDesiredWebHost()}")
                    .buildUpon()
                    .path(route.path)
                    .appendDisableAgeGateParameter()
                    .build(),
                useCustomTab = true,
            )

            is NavigationRequest.Webpage -> WebDestination(route.url, route.useCustomTab)

            is NavigationRequest.Map -> GoogleMapsDestination(route.address)

            is NavigationRequest.Dialer -> DialerDestination(route.phoneNumber)

            is NavigationRequest.Email -> EmailDestination(
                route.recipientEmail,
                route.subject,
                route.body
            )

            is NavigationRequest.Share -> ShareDestination(route.message)

            is NavigationRequest.InternalContentLink -> InternalContentLinkDestination(route.uri)

            // Only AppSettingsDestination is handed the application here.
            // DeviceSettingsDestination takes no Context.
            NavigationRequest.AppSettings -> AppSettingsDestination(application)

            NavigationRequest.DeviceSettings -> DeviceSettingsDestination()

            // AppStoreListingDestination is referenced without a constructor call, so the same
            // instance is returned for every request.
            NavigationRequest.AppStoreListing -> AppStoreListingDestination

            is NavigationRequest.WebMenuItem -> WebMenuItemDestination(
                localeProvider = localeProvider,
                dispensarySlug = route.dispensarySlug,
                menuItemId = route.menuItemId,
                variantId = route.variantId,
                menuType = route.menuType,
                addressToken = route.addressToken
            )

            else -> error("No activity destination for $route")
        }

    /**
     * The fragment mapping is checked first, so any request it handles never reaches
     * getDestination. For example, Home resolves to a FragmentDestination for
     * nav_destination_home. Help gets null there and becomes an ActivityIntent for
     * NavGraphActivity carrying nav_destination_help.
     */
    override fun resolve(request: NavigationRequest): RouteResult {
        // The return inside let is a non-local return from resolve, so a non-null result skips the
        // activity fallback.
        resolveAsFragmentDestination(request)?.let { return it }
        return RouteResult.ActivityIntent(getDestination(request).intent)
    }

    /**
     * Returns null for every request that is not listed here. That null tells resolve to fall back
     * to an activity destination.
     */
    private fun resolveAsFragmentDestination(request: NavigationRequest): RouteResult.FragmentDestination? =
        when (request) {
            is NavigationRequest.Dispensary -> RouteResult.FragmentDestination(
                R.id.nav_destination_dispensary,
                DispensaryDestinationArgument(
                    slug = request.slug,
                    isExpanded = request.expanded,
                    initialMenuArguments = request.initialMenuArguments,
                    tab = request.tab,
                    openWriteReview = request.openWriteReview,
                ).extras
            )

            is NavigationRequest.DispensaryUpdates ->
                RouteResult.FragmentDestination(R.id.nav_destination_dispensary_updates)

            is NavigationRequest.Strain -> RouteResult.FragmentDestination(
                R.id.nav_destination_strain_detail,
                Bundle().apply {
                    // The key "extra_strain_slug" is also used by the available-nearby and
                    // review-list screens below.
                    putString("extra_strain_slug", request.arguments.slug)
                    request.arguments.anchorTo?.let {
                        // anchorTo is stored as its name string. When anchorTo is null the key is
                        // left out altogether.
                        putString("anchorTo", it.name)
                    }
                }
            )

            is NavigationRequest.StrainAvailableNearby -> RouteResult.FragmentDestination(
                R.id.nav_destination_strain_available_nearby,
                Bundle().apply {
                    putString("extra_strain_slug", request.strainSlug)
                }
            )

            is NavigationRequest.StrainReviewList -> RouteResult.FragmentDestination(
                R.id.nav_destination_strain_review_list,
                Bundle().apply {
                    // Each key is written only when its value is non-null. If both values are
                    // null, the screen receives an empty bundle.
                    request.strainSlug?.let { putString("extra_strain_slug", it) }
                    request.strainScopeId?.let { putString("extra_strain_card_scope_id", it) }
                }
            )

            is NavigationRequest.ReservationDetails -> RouteResult.FragmentDestination(
                R.id.nav_destination_order_details,
                Bundle().apply {
                    // The id is passed through toString, so the receiving screen must read it as a
                    // String. The embedded web order details entry below follows the same rule.
                    putString("reservationId", request.reservationId.toString())
                }
            )

            is NavigationRequest.EmbeddedWebOrderDetails -> RouteResult.FragmentDestination(
                R.id.nav_destination_embedded_web_order_details,
                Bundle().apply {
                    putString("reservationId", request.reservationId.toString())
                }
            )

            is NavigationRequest.Promotion -> RouteResult.FragmentDestination(
                R.id.nav_destination_promotion_details,
                Bundle().apply {
                    putString("extra_deal_id", request.id)
                }
            )

            is NavigationRequest.ProductDetailPage -> RouteResult.FragmentDestination(
                R.id.nav_destination_product_detail,
                Bundle().apply {
                    putString("slug", request.slug)
                    // The amount is stored under "filter[amount]" only when present, and its value
                    // property is what gets stored.
                    request.amount?.let { putString("filter[amount]", it.value) }
                    // variantId is converted with toLong, so the screen must read it with getLong
                    // under "variant_id".
                    request.variantId?.let { putLong("variant_id", it.toLong()) }
                }
            )

            is NavigationRequest.DeliveryList -> RouteResult.FragmentDestination(
                R.id.nav_destination_delivery_list,
                Bundle().apply {
                    // When args is null no key is written, and the screen's own default for
                    // "auto_show_address_form" applies.
                    request.args?.let { putBoolean("auto_show_address_form", it.autoShowAddressForm) }
                },
            )

            is NavigationRequest.Deals -> RouteResult.FragmentDestination(
                R.id.nav_destination_deals,
                Bundle().apply {
                    request.selectedCategory?.let {
                        // The category is wrapped in a parcelable DealNavigationArgs under "args".
                        // It is only added when a category was selected.
                        putParcelable("args", DealNavigationArgs(it))
                    }
                },
            )

            is NavigationRequest.Shop -> RouteResult.FragmentDestination(
                R.id.nav_destination_shop,
                Bundle().apply { request.args.writeTo(this) }
            )

            // Home carries no arguments. It uses the shared tab options, so reselecting it
            // restores its saved state.
            NavigationRequest.Home -> RouteResult.FragmentDestination(
                R.id.nav_destination_home,
                navOptions = bottomNavOptions()
            )

            is NavigationRequest.StrainExplorer -> RouteResult.FragmentDestination(
                R.id.nav_destination_strain_explorer,
                navOptions = bottomNavOptions(),
                clearBackStack = request.clearBackStack,
            )

            is NavigationRequest.Finder -> RouteResult.FragmentDestination(
                R.id.nav_destination_map,
                Bundle().apply { request.args?.writeTo(this) },
                navOptions = bottomNavOptions(),
                clearBackStack = request.clearBackStack,
            )

            // Account is the other argument-free tab. It uses the same options as Home,
            // StrainExplorer and Finder.
            NavigationRequest.Account -> RouteResult.FragmentDestination(
                R.id.nav_destination_account,
                navOptions = bottomNavOptions()
            )

            is NavigationRequest.StrainHub -> RouteResult.FragmentDestination(
                R.id.nav_destination_strain_list,
                Bundle().apply {
                    // Both playlist values are written unconditionally, so null values are stored
                    // as nulls.
                    putString("extra_playlist_slug", request.playlistSlug)
                    putString("extra_playlist_type", request.playlistType)
                }
            )

            is NavigationRequest.MenuItem -> RouteResult.FragmentDestination(
                R.id.nav_destination_menu_item,
                Bundle().apply {
                    // Two longs and two strings are always written. menuType is added through
                    // putSerializable only when it is non-null.
                    putLong("menu_item_id", request.menuItemId)
                    putLong("menu_item_variant_id", request.variantId)
                    putString("dispensary_slug", request.dispensarySlug)
                    putString("strain_slug", request.strainSlug)
                    request.menuType?.let { putSerializable("menuType", it) }
                    putBoolean("show_other_menu_type_variants", request.showOtherMenuTypeVariants)
                }
            )

            else -> null
        }

    /**
     * Builds a fresh NavOptions on each call. setPopUpTo(home, false, true) pops the back stack
     * down to home, keeps home itself, and saves the state of the popped destinations.
     * setRestoreState(true) then brings back the target's saved state. Switching tabs therefore
     * leaves at most home plus the chosen tab, and each tab keeps its state.
     */
    private fun bottomNavOptions(): NavOptions =
        NavOptions.Builder()
            .setRestoreState(true)
            .setPopUpTo(R.id.nav_destination_home, false, true)
            .build()
}
