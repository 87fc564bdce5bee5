/*
 * Selects which of the two content layouts MenuItemCard draws.
 */
package melvetix.android.menu.ui.menuItemCard

enum class MenuItemCardOrientation {
    VERTICAL, HORIZONTAL
}
