/*
 * Marks a view model that can tell its row to show an error.
 */
package melvetix.android.strains.review.compose.common

interface ErrorableVM {
    val showError: Boolean
}
