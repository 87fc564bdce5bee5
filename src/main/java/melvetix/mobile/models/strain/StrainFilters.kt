package melvetix.mobile.models.strain

data class StrainFilters(
    val addFeelings: List<Any>,
    val avoidFeelings: List<Any>,
    val categories: List<Any>,
  ) {
    /**
     * Computed once at construction and not updated if the lists later change.
     */
    val isEmpty =
      addFeelings.isEmpty() &&
        avoidFeelings.isEmpty() &&
        categories.isEmpty()
  }
