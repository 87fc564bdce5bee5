/*
 * Derives a deal's title and asterisk-prefixed fine print, showing fine print only when it is not
 * blank.
 */
package melvetix.android.core.ui.displaymodels

import melvetix.mobile.models.menu.MenuDeal

class MenuDealDisplayModel(val menuDeal: MenuDeal) {

    val title: String = menuDeal.title

    val showFinePrint: Boolean = menuDeal.finePrint.isNotBlank()

    val finePrint: String = "*${menuDeal.finePrint}"
}
