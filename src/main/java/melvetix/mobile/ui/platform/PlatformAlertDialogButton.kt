/*
 * Holds a dialog button's label and the action run when it is tapped.
 */
package melvetix.mobile.ui.platform

data class PlatformAlertDialogButton(val title: String, val onClick: () -> Unit)
