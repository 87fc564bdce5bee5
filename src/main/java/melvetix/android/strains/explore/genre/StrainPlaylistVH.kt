/*
 * Shows one playlist in the carousel: bind loads the view-model's image URL into the remote image
 * view, sets the name text, and turns a tap on the whole item into an OnPlaylistClicked event on
 * the shared events subject.
 */
package melvetix.android.strains.explore.genre

import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.RemoteImageView
import melvetix.android.core.ui.image.RemoteImageLoaderRequest
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.strains.R
import melvetix.android.strains.explore.common.StrainExploreEvents

/**
 * ViewHolder for strain playlist image item (appears in a horizontal carousel).
 */
class StrainPlaylistVH(parent: ViewGroup) : MappingViewHolder<StrainPlaylistVM>(
  parent,
  R.layout.viewholder_strain_playlist
) {

  // -- Views.

  private val playlistImage by bind<RemoteImageView>(R.id.playlist_image)
  private val playlistName by bind<TextView>(R.id.playlist_name)

  override fun bind(viewModel: StrainPlaylistVM, events: PublishSubject<Any>) {
    playlistImage.load(RemoteImageLoaderRequest(viewModel.imageUrl))
    playlistName.text = viewModel.name

    // The listener is replaced on each bind, so a recycled holder reports the playlist it shows
    // now.
    itemView.setOnClickListener { events.onNext(StrainExploreEvents.OnPlaylistClicked(viewModel.playlist)) }
  }
}
