package melvetix.mobile.models.strain

/**
 * One tag a strain review can name, such as a flavor or an effect.
 */
data class StrainTag(val displayName: String)
