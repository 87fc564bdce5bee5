/*
 * Loading and error flags, rendered whenever the photo load has not succeeded.
 */
package melvetix.android.core.ui.photo.detail

data class PhotoDetailViewState(
  val isLoading: Boolean = false,
  val showError: Boolean = false
)
