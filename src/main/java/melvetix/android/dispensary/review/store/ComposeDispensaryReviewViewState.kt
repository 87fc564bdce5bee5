/*
 * Holds the display-ready error text and the loading and error-visibility flags.
 */
package melvetix.android.dispensary.review.store

data class ComposeDispensaryReviewViewState(
    val errorMessage: String = "",
    val isLoading: Boolean = false,
    val showError: Boolean = false,
)
