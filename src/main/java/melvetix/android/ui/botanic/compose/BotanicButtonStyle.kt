package melvetix.android.ui.botanic.compose

// Do not use in new code/features, this is a legacy Style
@Deprecated("Use BotanicPrimaryButton, BotanicSecondaryButton, or BotanicLegacySecondaryButton instead")
enum class BotanicButtonStyle {
    /**
     * Each case mirrors a function in BotanicButtonColors and BotanicButtonBorders.
     */
    Primary,
    Secondary,
    LegacySecondary,
}
