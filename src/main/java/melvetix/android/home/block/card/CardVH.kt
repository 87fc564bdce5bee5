/*
 * Fills one home card row from a CardVM and reports taps. bind sends the card's Card into the
 * shared events subject when the row is tapped, then runs one helper per group of views. Each
 * helper reads display values that CardVM has already worked out. The loading state is checked for
 * each card: while it loads, the title and subtitle show their shimmer loaders and the hero image
 * is left alone.
 */
package melvetix.android.home.block.card

import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView

import com.elyeproj.loaderviewlibrary.LoaderTextView

import io.reactivex.subjects.PublishSubject

import melvetix.android.core.ui.RemoteImageView
import melvetix.android.core.ui.ext.setTextWithVisibility
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.home.R

class CardVH(parent: ViewGroup, resource: Int) : MappingViewHolder<CardVM>(parent, resource) {

    /**
     * Each view is looked up by id through bind and used only through ?., so a null view is
     * skipped without failing.
     */
    private val heroImage: RemoteImageView? by bind(R.id.home_card_hero_image)
    private val title: LoaderTextView? by bind(R.id.home_card_title_text)
    private val subtitle: LoaderTextView? by bind(R.id.home_card_subtitle_text)
    private val ratingNumberText: TextView? by bind(R.id.home_card_rating_text)
    private val ratingBar: RatingBar? by bind(R.id.home_card_rating_bar)
    private val ratingCountSuffix: TextView? by bind(R.id.home_card_rating_count_suffix_text)
    private val badgeText: TextView? by bind(R.id.home_card_badge_text)
    private val badgeImage: RemoteImageView? by bind(R.id.home_card_badge_image)
    private val descriptor: TextView? by bind(R.id.home_card_descriptor)

    override fun bind(viewModel: CardVM, events: PublishSubject<Any>) {
        // The listener is set again on every bind, so a recycled holder sends the card it is
        // showing now.
        itemView.setOnClickListener { events.onNext(viewModel.card) }
        bindHeroImage(viewModel)
        bindTitle(viewModel)
        bindSubtitle(viewModel)
        bindRating(viewModel)
        bindBadge(viewModel)
        bindDescriptor(viewModel)
    }

    private fun bindHeroImage(viewModel: CardVM) {
        // There is no else branch, so nothing is called on the image view while the card is
        // loading.
        if (viewModel.isNotLoading)
            heroImage?.load(
                path = viewModel.heroImage,
                placeholder = R.drawable.ic_melvetix_large,
                placeholderLeaf = R.drawable.ic_melvetix_large)
    }

    private fun bindTitle(viewModel: CardVM) {
        if (viewModel.isNotLoading)
            title?.setTextWithVisibility(viewModel.title)
        else {
            title?.resetLoader()
            // Visibility is set here because the loaded branch may have changed it on an earlier
            // bind of this holder.
            title?.visibility = View.VISIBLE
        }
    }

    private fun bindSubtitle(viewModel: CardVM) {
        if (viewModel.isNotLoading)
            subtitle?.setTextWithVisibility(viewModel.subtitle)
        else {
            subtitle?.resetLoader()
            subtitle?.visibility = View.VISIBLE
        }
    }

    private fun bindRating(viewModel: CardVM) {
        // Text and rating are set even when the views are hidden.
        ratingNumberText?.visibility = viewModel.ratingVisibility
        ratingNumberText?.text = viewModel.ratingString
        ratingBar?.visibility = viewModel.ratingVisibility
        ratingBar?.rating = viewModel.ratingFloat
        ratingCountSuffix?.visibility = viewModel.ratingCountSuffixVisibility
        ratingCountSuffix?.text = viewModel.ratingCountSuffix
    }

    private fun bindBadge(viewModel: CardVM) {
        badgeText?.setTextWithVisibility(viewModel.badgeText)
        badgeText?.let { it.background.setTint(viewModel.badgeColor) }
        // TODO Bind badge image
        badgeImage?.visibility = viewModel.badgeImageVisibility
    }

    private fun bindDescriptor(viewModel: CardVM) {
        descriptor?.visibility = viewModel.descriptorVisibility
        descriptor?.text = viewModel.discriptorSpannable
    }

}
