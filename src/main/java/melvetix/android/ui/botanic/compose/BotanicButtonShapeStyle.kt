/*
 * Names the two corner shapes a Botanic button can take.
 */
package melvetix.android.ui.botanic.compose

enum class BotanicButtonShapeStyle {
    Pill,
    RoundedRectangle,
}
