/*
 * Adapter for the horizontal playlist carousel: each StrainPlaylistVM is shown by a
 * StrainPlaylistVH, and when attached it gives the host list item spacing read from a dimension
 * resource.
 */
package melvetix.android.strains.explore.genre

import androidx.recyclerview.widget.RecyclerView
import melvetix.android.core.ui.ext.removeAllItemDecorations
import melvetix.android.core.ui.rv.ListItemSpacingDecoration
import melvetix.android.core.ui.rv.MappingAdapter
import melvetix.android.strains.R
import toothpick.Scope

/**
 * Adapter mapping [StrainPlaylistVM] to [StrainPlaylistVH].
 */
class PlaylistCarouselAdapter(scope: Scope) : MappingAdapter(scope) {

  init {
    // Registering in init sets up the mapping at construction, before any item is bound.
    registerFactory(
      ::StrainPlaylistVH,
      StrainPlaylistVM::class.java
    )
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)

    // Add spacing decoration
    recyclerView.removeAllItemDecorations()
    recyclerView.addItemDecoration(
      ListItemSpacingDecoration(
        resourceProvider
          .getDimension(R.dimen.strain_explore_playlist_item_spacing)
      )
    )
  }
}
