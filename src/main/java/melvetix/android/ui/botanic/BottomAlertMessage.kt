/*
 * Carries an icon resource id, a message text and a duration that defaults to -1.
 */
package melvetix.android.ui.botanic

data class BottomAlertMessage(
    val iconResId: Int,
    val message: String,
    val duration: Int = -1,
)
