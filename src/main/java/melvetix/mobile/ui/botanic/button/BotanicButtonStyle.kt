/*
 * Two style variants, primary and secondary, for botanic buttons.
 */
package melvetix.mobile.ui.botanic.button

enum class BotanicButtonStyle {
	Primary,
	Secondary
}
