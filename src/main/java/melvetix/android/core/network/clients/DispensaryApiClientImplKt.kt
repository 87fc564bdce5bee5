/*
 * Turns a menu boost into query parameters, pairing its type with the strain name value.
 */
package melvetix.android.core.network.clients

import melvetix.mobile.models.menu.MenuBoost

private fun MenuBoost.toQueryMap(): Map<String, Any?> =
    when (this) {
        is MenuBoost.StrainName -> {
            mapOf("boost" to type, "strain_name" to value)
        }
    }
