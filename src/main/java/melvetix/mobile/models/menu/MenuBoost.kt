package melvetix.mobile.models.menu

/**
 * Asks the menu to rank some items first; type is sent as the boost query parameter.
 */
sealed class MenuBoost(val type: String) {
    /** Boosts the items of the strain with this name, sent as strain_name. */
    data class StrainName(val value: String) : MenuBoost("strain_name")
}
