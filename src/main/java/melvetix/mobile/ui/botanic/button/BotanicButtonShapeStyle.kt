/*
 * Two shape options a botanic button can take.
 */
package melvetix.mobile.ui.botanic.button

enum class BotanicButtonShapeStyle {
	Pill,
	RoundedRectangle
}
