/*
 * Store for PhotoGalleryState, seeded with the state's default values.
 */
package melvetix.android.ui.photogallery.grox

import melvetix.android.core.FragmentSingleton
import melvetix.android.state.SapphireStore

@FragmentSingleton
class PhotoGalleryStore : SapphireStore<PhotoGalleryState>(PhotoGalleryState())
