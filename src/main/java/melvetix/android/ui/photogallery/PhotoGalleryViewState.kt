/*
 * Holds the error text (empty when there is none) and the loading flag.
 */
package melvetix.android.ui.photogallery

data class PhotoGalleryViewState(
    val errorMessage: String = "",
    val isLoading: Boolean = false
)
