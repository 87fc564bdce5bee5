/*
 * Holds serializable compliance settings in which every property has a default, so an instance
 * built with no arguments has an empty disclaimer, both prohibitions off and no materials or
 * alternative wording. Equality, hashing and text form are written out by hand over all five
 * properties.
 */
package melvetix.mobile.models

import kotlinx.serialization.Serializable

@Serializable
class ComplianceRules(
    /** Disclaimer shown during checkout */
    val checkoutDisclaimer: String = "",
    /** Whether third-party ordering is prohibited */
    val thirdPartyOrderingProhibited: Boolean = false,
    /** Whether the menu is prohibited */
    val menuProhibited: Boolean = false,
    /** Educational materials, if any */
    val educationalMaterials: EducationalMaterials? = null,
    /** Alternative wording for the recreational terminology, if any */
    val recreationalTerminologyAlternative: String? = null,
) {
    /**
     * Two instances are equal only when all five properties match; educationalMaterials is
     * compared with its own equals, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComplianceRules) return false
        if (checkoutDisclaimer != other.checkoutDisclaimer) return false
        if (thirdPartyOrderingProhibited != other.thirdPartyOrderingProhibited) return false
        if (menuProhibited != other.menuProhibited) return false
        if (educationalMaterials != other.educationalMaterials) return false
        if (recreationalTerminologyAlternative != other.recreationalTerminologyAlternative) return false
        return true
    }

    /**
     * Folds the properties in declaration order with factor 31, using 0 for a null property, so
     * equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = checkoutDisclaimer.hashCode()
        result = 31 * result + thirdPartyOrderingProhibited.hashCode()
        result = 31 * result + menuProhibited.hashCode()
        result = 31 * result + (educationalMaterials?.hashCode() ?: 0)
        result = 31 * result + (recreationalTerminologyAlternative?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property, including the full disclaimer text; nulls appear as "null".
     */
    override fun toString(): String {
        return "ComplianceRules(checkoutDisclaimer=$checkoutDisclaimer, thirdPartyOrderingProhibited=$thirdPartyOrderingProhibited, menuProhibited=$menuProhibited, educationalMaterials=$educationalMaterials, recreationalTerminologyAlternative=$recreationalTerminologyAlternative)"
    }
}
