/*
 * Builds a web link to a dispensary's product page. The dispensary slug and menu item id go into
 * the path. UTM referral tags are always appended, and an optional variant and menu type are added
 * as query parameters.
 */
package melvetix.android.nav.destinations

import melvetix.android.core.appendUtmParameters
import melvetix.android.core.locale.LocaleProvider
import melvetix.mobile.models.menu.MenuType

/** A link to a dispensary product item. */
class WebMenuItemDestination(
    localeProvider: LocaleProvider,
    dispensarySlug: String,
    menuItemId: Long,
    variantId: Long? = null,
    menuType: MenuType? = null,
    addressToken: String
) : MelvetixWebDestination(
    localeProvider = localeProvider,
    path = "/dispensary-info/$dispensarySlug/p/$menuItemId/product",
    addressToken = addressToken,
    customizeUrl = {
      appendUtmParameters("melvetix", "referral", "android_pickup")

      if (variantId != null) {
        // Added only when a variant is given; for example, 42 becomes variant=42.
        appendQueryParameter("variant", variantId.toString())
      }

      when (menuType) {
        // Each menu type maps to a short code, so MEDICAL adds menu_type=Med.
        MenuType.MEDICAL -> appendQueryParameter("menu_type", "Med")
        MenuType.RECREATIONAL -> appendQueryParameter("menu_type", "Rec")
        null -> Unit // Don't append the param.
      }
    }
)
