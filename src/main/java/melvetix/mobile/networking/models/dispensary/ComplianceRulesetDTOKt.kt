/*
 * Maps compliance DTOs onto the ComplianceRules model, replacing missing text and flags with empty
 * or false values.
 */
package melvetix.mobile.networking.models.dispensary

import melvetix.mobile.models.ComplianceRules

/**
 * A null rules object yields a default-constructed ComplianceRules instead.
 */
internal fun ComplianceRulesetDTO.toComplianceRules(): ComplianceRules =
    rules?.toComplianceRules() ?: ComplianceRules()

internal fun ComplianceRulesDTO.toComplianceRules(): ComplianceRules = ComplianceRules(
    checkoutDisclaimer = checkoutDisclaimer ?: "",
    thirdPartyOrderingProhibited = thirdPartyOrderingProhibited ?: false,
    menuProhibited = menuProhibited ?: false,
    educationalMaterials = educationalMaterials?.toEducationalMaterials(),
    recreationalTerminologyAlternative = recreationalTerminologyAlternative,
)
