/*
 * Wraps the optional rules object; a missing rules key parses as null.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class ComplianceRulesetDTO(
    val rules: ComplianceRulesDTO? = null,
)
