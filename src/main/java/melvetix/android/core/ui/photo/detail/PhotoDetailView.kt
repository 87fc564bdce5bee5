/*
 * Contract the presenter drives: rendering, the share sheet, and the retry and share click
 * streams.
 */
package melvetix.android.core.ui.photo.detail

import io.reactivex.Observable

interface PhotoDetailView {

  fun renderViewState(viewState: PhotoDetailViewState)

  fun renderPhoto(photoDetailVm: PhotoDetailVM)

  fun observeRetryClick(): Observable<Unit>

  fun observeShareClick(): Observable<Unit>

  fun showShareSheet(shareString: String)
}
