/*
 * Exposes the menu's loaded items under the name products.
 */
package melvetix.android.dispensary.menu.store

import melvetix.mobile.models.menu.MenuItem

val DispensaryMenuState.products: List<MenuItem>
    get() = model
