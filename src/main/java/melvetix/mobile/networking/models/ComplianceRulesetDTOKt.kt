/*
 * Converts the network compliance DTOs into the app's ComplianceRules, filling absent values with
 * defaults.
 */
@file:JvmName("ComplianceRulesetDTOKt")

package melvetix.mobile.networking.models

import melvetix.mobile.models.ComplianceRules

/**
 * A null rules object yields ComplianceRules() with its own defaults.
 */
fun ComplianceRulesetDTO.toComplianceRules() = rules?.toComplianceRules() ?: ComplianceRules()

/**
 * A missing disclaimer becomes an empty string and missing flags become false; the terminology
 * alternative stays nullable.
 */
fun ComplianceRulesDTO.toComplianceRules() = ComplianceRules(
    checkoutDisclaimer = checkoutDisclaimer ?: "",
    thirdPartyOrderingProhibited = thirdPartyOrderingProhibited ?: false,
    menuProhibited = menuProhibited ?: false,
    educationalMaterials = educationalMaterials?.toEducationalMaterials(),
    recreationalTerminologyAlternative = recreationalTerminologyAlternative,
)
