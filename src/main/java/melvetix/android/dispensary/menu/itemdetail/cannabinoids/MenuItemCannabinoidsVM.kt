/*
 * Exposes a MenuItem's THC and CBD content labels, read once at construction, for the cannabinoids
 * row.
 */
package melvetix.android.dispensary.menu.itemdetail.cannabinoids

import melvetix.android.core.ui.rv.MappingModel
import melvetix.mobile.models.menu.MenuItem

data class MenuItemCannabinoidsVM(private val menuItem: MenuItem) : MappingModel<MenuItemCannabinoidsVM> {

    val thcContent = menuItem.thcContentLabel
    val cbdContent = menuItem.cbdContentLabel
}
