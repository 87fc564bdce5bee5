package melvetix.android.account

/**
 * Colour palette for the My Account screen.
 */
interface MyAccountSettingsTheme {
    /** Background colour of the hero area. */
    val heroBackgroundColor: Int

    /** Status-bar colour. */
    val statusBarColor: Int

    /** Accent colour. */
    val accentColor: Int

    /** Text colour on the hero background. */
    val heroTextColor: Int
}
