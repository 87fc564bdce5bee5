/*
 * Serializable wrapper whose rules stay null when absent from input.
 */
package melvetix.mobile.networking.models.dispensary

import kotlinx.serialization.Serializable

@Serializable
internal data class ComplianceRulesetDTO(
    val rules: ComplianceRulesDTO? = null
)
