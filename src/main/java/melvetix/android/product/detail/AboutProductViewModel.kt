/*
 * Holds the description and location; the warning flag is true when the state's short name or full
 * name matches, ignoring case.
 */
package melvetix.android.product.detail

import melvetix.android.core.model.location.Location

class AboutProductViewModel(
    val location: Location?,
    val description: String
) {
    val showProp65WarningLabel: Boolean
        get() = "ca".equals(location?.state?.shortName, ignoreCase = true) ||
                "california".equals(location?.state?.name, ignoreCase = true)
}
