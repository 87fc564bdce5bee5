/*
 * Holds the string and drawable resource ids for the add-to-bag row; data class equality compares
 * both ids.
 */
package melvetix.android.dispensary.menu.itemdetail.addtobag

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import melvetix.android.core.ui.rv.MappingModel

data class MenuItemAddToBagVM(
    @StringRes val addToBagCopy: Int,
    @DrawableRes val leftIconDrawable: Int
) : MappingModel<MenuItemAddToBagVM>
