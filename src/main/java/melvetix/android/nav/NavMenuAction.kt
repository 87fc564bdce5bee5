/*
 * Fixed set of navigation menu entries, each a singleton holding its analytics label; being
 * sealed, a when over them can cover every case.
 */
package melvetix.android.nav

import java.io.Serializable

sealed class NavMenuAction(val analyticsTarget: String) : Serializable {
  object NEWS : NavMenuAction("news")
  object UPDATES : NavMenuAction("updates")
  object PRODUCTS : NavMenuAction("products")
  object ORDERS : NavMenuAction("orders")
  object DELIVERY : NavMenuAction("delivery")
  object MAP : NavMenuAction("map")
  object LOCATION : NavMenuAction("location")
  object RATE_US : NavMenuAction("rate_us")
  object HELP : NavMenuAction("help")
  object SIGNIN : NavMenuAction("sign_in")
  object SIGNUP : NavMenuAction("sign_up")
  object SIGNOUT : NavMenuAction("sign_out")
  /**
   * Its analytics label differs from the object name.
   */
  object ACCOUNT : NavMenuAction("profile_avatar")
}
