/*
 * Immutable gallery state whose defaults put a fresh store at page 0, with take 20 and the Init
 * load state.
 */
package melvetix.android.ui.photogallery.grox

import melvetix.android.state.LoadState
import melvetix.mobile.models.dispensary.Photo

data class PhotoGalleryState(
  val name: String = "",
  val slug: String = "",
  val photos: List<Photo> = emptyList(),
  val currentPage: Int = 0,
  val take: Int = 20,
  val loadState: LoadState = LoadState.Init
)
