/*
 * Holds a dispensary's optional compliance settings for serialization; each field defaults to
 * null, so absent keys still decode.
 */
package melvetix.mobile.networking.models.dispensary

import kotlinx.serialization.Serializable

@Serializable
internal data class ComplianceRulesDTO(
    val checkoutDisclaimer: String? = null,
    val thirdPartyOrderingProhibited: Boolean? = null,
    val menuProhibited: Boolean? = null,
    val educationalMaterials: EducationalMaterialsDTO? = null,
    val recreationalTerminologyAlternative: String? = null,
)
