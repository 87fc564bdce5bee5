/*
 * Collects the screen names as lower snake case string constants, one per screen. Because they are
 * compile-time constants, their values are inlined where used. Renaming a constant changes nothing
 * in the data that gets sent, but changing a value alters what is sent. The menu, its sort view
 * and its filter view each have a separate name, so they are reported as three distinct screens
 * rather than one.
 */
package melvetix.android.core.reporting.analytics.v2

object AnalyticsScreenNames {
    const val SAVED_STRAINS = "saved_strains"

    const val MAIN = "main"
    const val ACCOUNT_SETTINGS = "account_settings"
    const val MY_ACCOUNT = "my_account"
    const val DISPENSARY_REVIEWS = "dispensary_reviews"
    const val FINDER = "finder"
    const val DISPENSARY_MENU = "dispensary_menu"
    const val DISPENSARY_MENU_SORT = "dispensary_menu_sort"
    const val DISPENSARY_MENU_FILTER = "dispensary_menu_filter"
    const val MENU_ITEM_DETAILS = "menu_item_details"
    const val MENU_ITEM_PHOTO = "menu_item_photo"
    const val HELP = "help"
    const val STRAIN_EXPLORER = "strain_explorer"
    const val STRAIN_LIST = "strain_list"
    const val SAVED_DEALS = "saved_deals"
    const val DEALS = "deals"
    const val STRAIN_DETAIL = "strain_detail"
    const val WRITE_DISPENSARY_REVIEW = "write_dispensary_review"
    const val DELIVERY = "delivery"
    const val AGE_GATE = "age_gate"
    const val ONBOARDING = "onboarding"
    const val PLACE_SEARCH = "place_search"
    const val DISPENSARY = "dispensary"
    const val COMPOSE_STRAIN_REVIEW = "compose_strain_review"
    const val STRAIN_REVIEW_LIST = "strain_review_list"
    const val FOLLOWING = "following"
    const val DOCTOR_APPOINTMENT = "doctor_appointment"
    const val GLOBAL_SEARCH = "global_search"
    const val STRAIN_AVAILABLE_NEARBY = "strain_available_nearby"
    const val DELIVERY_ADDRESS_CAPTURE = "delivery_address_capture"
    const val STRAIN_REVIEWS = "strain_reviews"
    const val HOME_FEED = "home_feed"
    const val NOTIFICATIONS = "notifications"
    const val DEAL_DETAILS = "deal_details"
}
