package melvetix.android.nav.destinations

/**
 * Opens the app's detail page in the app store, e.g. Google Play
 */
object AppStoreListingDestination : WebDestination("market://details?id=melvetix.android")
