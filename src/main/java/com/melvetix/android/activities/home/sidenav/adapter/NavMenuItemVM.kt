/*
 * Shared contract for menu item models, supplying defaults for list diffing and analytics.
 */
package com.melvetix.android.activities.home.sidenav.adapter

import androidx.annotation.DrawableRes
import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.nav.NavMenuAction

interface NavMenuItemVM<VM : NavMenuItemVM<VM>> : MappingModel<VM>, AnalyticalVM {
  @get:DrawableRes val detailImageResource: Int?
  val label: String
  val navMenuItem: NavMenuAction

  override fun areContentsTheSame(otherItem: VM): Boolean {
    return otherItem == this
  }

  /**
   * Rows are matched by their navigation action, so two items with the same action count as the
   * same row even if their label or count differ.
   */
  override fun areItemsTheSame(otherItem: VM): Boolean {
    return otherItem.navMenuItem == this.navMenuItem
  }

  override val analyticsPayload: AnalyticsPayloadV2
    get() = AnalyticsPayloadV2(label.lowercase())
}
