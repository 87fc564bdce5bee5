/*
 * Opens a menu item's detail screen, writing the item and variant ids, the dispensary and strain
 * slugs, and a push-origin flag as extras on the base intent.
 */
package com.melvetix.android.navigation

import android.content.Context
import android.content.Intent
import melvetix.android.dispensary.menu.itemdetail.MenuItemActivity
import melvetix.android.nav.ActivityDestination
import melvetix.mobile.models.menu.MenuType

class MenuItemDestination(
  context: Context,
  private val menuItemId: Long,
  private val variantId: Long,
  private val dispensarySlug: String,
  private val strainSlug: String,
  private val arrivedFromDispensaryUpdatePush: Boolean,
  private val menuType: MenuType? = null,
  private val showOtherMenuTypeVariants: Boolean = false
) : ActivityDestination(context, MenuItemActivity::class.java) {

  override val intent: Intent
    get() = super.intent.apply {
      putExtra("menu_item_id", menuItemId)
      putExtra("menu_item_variant_id", variantId)
      putExtra("dispensary_slug", dispensarySlug)
      putExtra("strain_slug", strainSlug)
      putExtra("arrivedFromDispensaryUpdatePush", arrivedFromDispensaryUpdatePush)

      // When menuType is null, no menuType extra is written at all, so the receiver finds the key
      // absent.
      if (menuType != null) {
        putExtra("menuType", menuType)
      }

      // Always written, and false unless the caller opts in.
      putExtra("show_other_menu_type_variants", showOtherMenuTypeVariants)
    }
}
