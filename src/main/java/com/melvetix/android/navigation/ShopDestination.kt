/*
 * Opens the shop activity with the base activity intent unchanged.
 */
package com.melvetix.android.navigation

import android.content.Context
import melvetix.android.nav.ActivityDestination
import melvetix.android.shop.ShopActivity

class ShopDestination(context: Context) : ActivityDestination(context, ShopActivity::class.java)
