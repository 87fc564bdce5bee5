/*
 * Gathers the string keys under which navigation arguments, intent extras and filter values are
 * stored and read.
 */
package melvetix.android.nav

object ArgumentKeys {

    const val DESTINATION_ID = "destination_id"
    const val DESTINATION_ARGS = "destination_args"

    const val SLUG = "slug"
    const val ID = "id"

    /**
     * Camel case unlike its neighbours; DeepLinkResolver reads the same "reservationId" literal
     * for order details.
     */
    const val KEY_RESERVATION_ID = "reservationId"

    const val STRAIN_SLUG = "strain_slug"

    /** Values passed through an [android.content.Intent]. */
    const val STRAIN_SLUG_EXTRA = "extra_strain_slug"
    const val STRAIN_SCOPEID_EXTRA = "extra_strain_card_scope_id"
    const val STRAIN_NAME_EXTRA = "extra_strain_name"
    const val DISPENSARY_STATE_EXTRA = "dispensary_state"
    const val DISPENSARY_CITY_EXTRA = "dispensary_city"
    const val PLAYLIST_CLASSIFICATION_EXTRA = "extra_playlist_specification"
    const val PLAYLIST_TYPE_EXTRA = "extra_playlist_type"
    /**
     * DeepLinkResolver reads this value, PLAYLIST_TYPE_EXTRA's and STRAIN_SLUG_EXTRA's as string
     * literals, so changing any of them means changing it too.
     */
    const val PLAYLIST_SLUG_EXTRA = "extra_playlist_slug"
    const val DISPENSARY_NAME_EXTRA = "dispensary_name"
    const val DISPENSARY_PHOTO_URL_EXTRA = "dispensary_photo_url"
    const val DISPENSARY_SLUG = "dispensary_slug"

    const val EXTRA_DEAL_ID = "extra_deal_id"

    const val PHOTO_ID = "photo_id"

    const val SHOW_OTHER_MENU_TYPE_VARIANTS = "show_other_menu_type_variants"

    // View arguments
    const val MENU_ITEM_ID = "menu_item_id"
    const val MENU_ITEM_VARIANT_ID = "menu_item_variant_id"
    const val VARIANT_ID = "variant_id"

    const val UPDATED_TOS = "updated-tos"

    // Filter arguments
    const val FILTER_AMOUNT = "filter[amount]"

    const val FILTER_FULFILLMENT_METHOD = "filter[fulfillment]"

    /**
     * Same string as SLUG, so both constants address one bundle entry.
     */
    const val SLUG_EXTRA = "slug"
}
