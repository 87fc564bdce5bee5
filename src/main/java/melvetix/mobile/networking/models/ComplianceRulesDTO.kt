/*
 * Compliance settings parsed from network data, later mapped to the app model.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so omitted keys still parse.
 */
@Serializable
data class ComplianceRulesDTO(
    val checkoutDisclaimer: String? = null,
    val thirdPartyOrderingProhibited: Boolean? = null,
    val menuProhibited: Boolean? = null,
    val educationalMaterials: EducationalMaterialsDTO? = null,
    val recreationalTerminologyAlternative: String? = null,
)
