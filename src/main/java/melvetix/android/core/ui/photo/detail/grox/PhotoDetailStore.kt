/*
 * Store holding PhotoDetailState, starting from the all-default state.
 */
package melvetix.android.core.ui.photo.detail.grox

import melvetix.android.state.SapphireStore

class PhotoDetailStore(): SapphireStore<PhotoDetailState>(PhotoDetailState())
