/*
 * Holds the chosen feelings to add or avoid and the categories.
 */
package melvetix.mobile.models.strain

data class StrainFilters(
    val addFeelings: List<StrainFeeling>,
    val avoidFeelings: List<StrainFeeling>,
    val categories: List<StrainType>,
  ) {
    /**
     * Computed once at construction; true only when all three lists are empty.
     */
    val isEmpty =
      addFeelings.isEmpty() &&
        avoidFeelings.isEmpty() &&
        categories.isEmpty()
  }
