/*
 * Binds one favorite strain to a list row. Binding loads the strain's nug image into the tile and
 * fills in the name, the rating text and the rating bar. A tap on the row is reported on the
 * shared event subject, so the tab can react to it.
 */
package melvetix.android.account.tabs.favoritestrains

import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject
import melvetix.android.account.R
import melvetix.android.account.databinding.FavoriteStrainItemBinding
import melvetix.android.account.tabs.MyAccountTabEvent
import melvetix.android.core.ui.ext.inject
import melvetix.android.core.ui.image.RemoteImageLoader
import melvetix.android.core.ui.image.RemoteImageLoaderRequest
import melvetix.android.core.ui.rv.MappingViewHolder

class FavoriteStrainVH(parent: ViewGroup) :
  MappingViewHolder<FavoriteStrainVM>(parent, R.layout.favorite_strain_item) {

  private val viewBinding: FavoriteStrainItemBinding

  init {
    viewBinding = FavoriteStrainItemBinding.bind(itemView)

    this.inject()
  }

  override fun bind(viewModel: FavoriteStrainVM, events: PublishSubject<Any>) {
    val request = RemoteImageLoaderRequest(viewModel.strain.nugImageUrl)

    RemoteImageLoader.load(viewBinding.favoriteStrainItemTile, request)
    viewBinding.favoriteStrainItemName.text = viewModel.name
    viewBinding.favoriteStrainItemRating.text = viewModel.ratingText
    // The view model keeps the rating as a Double, and the bar takes a Float, so a rating of 4.25
    // becomes 4.25f.
    viewBinding.favoriteStrainItemRatingBar.rating = viewModel.rating.toFloat()

    // The listener is replaced on every bind, so a recycled row always navigates to the slug of
    // the strain it currently shows.
    itemView.setOnClickListener { events.onNext(MyAccountTabEvent.NavigateToStrain(viewModel.strain.slug)) }
  }

}
