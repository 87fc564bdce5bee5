/*
 * Groups a strain's flavor, effect and wellness-effect tags as separate lists.
 */
package melvetix.mobile.models.strain

data class StrainTags(val flavors: List<StrainTag>, val effects: List<StrainTag>, val wellnessEffects: List<StrainTag>)
