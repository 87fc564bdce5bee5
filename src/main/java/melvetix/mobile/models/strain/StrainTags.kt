package melvetix.mobile.models.strain

data class StrainTags(val flavors: List<String>, val effects: List<String>, val wellnessEffects: List<String>)
