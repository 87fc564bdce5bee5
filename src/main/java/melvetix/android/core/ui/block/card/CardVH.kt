/*
 * Binds a CardVM into a card item of a RecyclerView list. bind turns a tap on the whole item into
 * a CardActionClickEvent on the shared events subject, then fills the images, title, subtitle,
 * rating, badge and descriptor through one helper each. Bound views are nullable, so a layout
 * lacking one of them simply skips it.
 */
package melvetix.android.core.ui.block.card

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import com.squareup.picasso.Transformation
import io.reactivex.subjects.PublishSubject
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import melvetix.android.core.ui.R
import melvetix.android.core.ui.RemoteImageView
import melvetix.android.core.ui.contrastingColor
import melvetix.android.core.ui.ext.setTextWithVisibility
import melvetix.android.core.ui.ext.setVisible
import melvetix.android.core.ui.image.load
import melvetix.android.core.ui.picasso.AdFlagTransformation
import melvetix.android.core.ui.rv.MappingViewHolder

class CardVH(parent: ViewGroup, @LayoutRes resource: Int) :
    MappingViewHolder<CardVM>(parent, resource) {

    private val heroImage by bind<RemoteImageView>(R.id.home_card_hero_image)
    private val title by bind<AppCompatTextView>(R.id.home_card_title_text)
    private val subtitle by bind<AppCompatTextView>(R.id.home_card_subtitle_text)
    private val ratingNumberText by bind<TextView>(R.id.home_card_rating_text)
    private val ratingBar by bind<RatingBar>(R.id.home_card_rating_bar)
    private val ratingCountSuffix by bind<TextView>(R.id.home_card_rating_count_suffix_text)
    private val badgeText by bind<TextView>(R.id.home_card_badge_text)
    private val badgeImage by bind<RemoteImageView>(R.id.home_card_badge_image)
    private val descriptor by bind<TextView>(R.id.home_card_descriptor)
    private val foregroundImage by bind<RemoteImageView>(R.id.home_card_foreground_image)

    /**
     * Rounds image corners by the home_card_image_corner_radius dimension, truncated to an Int,
     * with zero margin.
     */
    private val cornerTransformer = RoundedCornersTransformation(
        dimen(R.dimen.home_card_image_corner_radius).value.toInt(),
        0
    )

    /**
     * Ad flag tint, read once in init from the theme's colorControlNormal. With a null attribute
     * set the value comes from the context theme, and it falls back to black when unset. The
     * TypedArray is recycled in finally even if reading fails.
     */
    private var adFlagColor: Int = Color.BLACK

    init {
        val typedArray = itemView.context.obtainStyledAttributes(
            null, intArrayOf(R.attr.colorControlNormal), 0, 0
        )
        try {
            adFlagColor = typedArray.getColor(0, Color.BLACK)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Runs on every bind, so the click listener is replaced each time and always captures the
     * current view model, not one from an earlier position.
     */
    override fun bind(viewModel: CardVM, events: PublishSubject<Any>) {
        itemView.setOnClickListener {
            events.onNext(
                ActionClickEvent.CardActionClickEvent(
                    contentLink = viewModel.card.actionUrl,
                    analyticsPayload = viewModel.analyticsPayload
                )
            )
        }

        bindHeroImage(viewModel)
        bindTitle(viewModel)
        bindSubtitle(viewModel)
        bindRating(viewModel)
        bindBadge(viewModel)
        bindDescriptor(viewModel)
    }

    private fun bindHeroImage(viewModel: CardVM) {
        // While loading, the image views are neither loaded nor cleared and keep what they showed
        // before.
        if (viewModel.isNotLoading) {
            val transformations = mutableListOf<Transformation>(cornerTransformer)
            if (viewModel.isAd) {
                transformations.add(AdFlagTransformation(adFlagColor))
            }

            // A nonzero tint selects the tinted placeholder; 0 means no tint.
            val placeholder = if (viewModel.heroImageTintColor != 0) {
                R.drawable.placeholder_error_tinted
            } else {
                R.drawable.placeholder_error
            }

            // With a hero image, the foreground view is hidden and cleared so a reused holder
            // shows no stale foreground. Without one, the background image goes into the hero view
            // and the foreground image is loaded and shown in its own view.
            if (viewModel.hasHeroImage) {
                heroImage?.load(
                    url = viewModel.heroImage,
                    placeHolderDrawable = placeholder,
                    errorDrawable = placeholder,
                    colorTint = viewModel.heroImageTintColor,
                    transformations = transformations
                )

                foregroundImage?.setVisible(false)
                foregroundImage?.setImageDrawable(null)
            } else {
                heroImage?.load(
                    url = viewModel.backgroundImage,
                    placeHolderDrawable = placeholder,
                    errorDrawable = placeholder,
                    colorTint = viewModel.heroImageTintColor,
                    transformations = transformations
                )

                // The foreground gets no corner or ad-flag transformation and no tint;
                // circleCropForeground is passed as the centerCrop flag.
                foregroundImage?.load(
                    url = viewModel.foregroundImage,
                    placeHolderDrawable = placeholder,
                    errorDrawable = placeholder,
                    centerCrop = viewModel.circleCropForeground
                )

                foregroundImage?.setVisible(true)
            }
        }
    }

    private fun bindTitle(viewModel: CardVM) {
        if (viewModel.isNotLoading) {
            title?.setTextWithVisibility(viewModel.title)
        } else {
            // While loading, the text is left unchanged and the view is only made visible.
            title?.visibility = View.VISIBLE
        }
    }

    private fun bindSubtitle(viewModel: CardVM) {
        if (viewModel.isNotLoading) {
            subtitle?.setTextWithVisibility(viewModel.subtitle)
        } else {
            subtitle?.visibility = View.VISIBLE
        }
    }

    private fun bindRating(viewModel: CardVM) {
        // Number and bar share ratingVisibility, while the count suffix has its own, so the suffix
        // can be hidden while the rating shows.
        ratingNumberText?.run {
            visibility = viewModel.ratingVisibility
            text = viewModel.ratingString
        }

        ratingBar?.run {
            visibility = viewModel.ratingVisibility
            rating = viewModel.ratingFloat
        }

        ratingCountSuffix?.run {
            visibility = viewModel.ratingCountSuffixVisibility
            text = viewModel.ratingCountSuffix
        }
    }

    private fun bindBadge(viewModel: CardVM) {
        badgeText?.run {
            setTextWithVisibility(viewModel.badgeText)
            // A blank badge skips the tint, so its background and text colour stay as they were.
            if (!viewModel.badgeText.isBlank()) {
                background.setTint(viewModel.badgeColor)
                setTextColor(contrastingColor(viewModel.badgeColor))
            }
        }

        badgeImage?.run {
            setVisible(viewModel.isBadgeImageVisible)
        }

        // A local resource id wins over a URL, and -1 marks no resource. If neither is set, a
        // visible badge image keeps its previous drawable.
        if (viewModel.isBadgeImageVisible) {
            if (viewModel.badgeImageResId != -1) {
                badgeImage?.setImageResource(viewModel.card.badgeImageResId)
            } else if (viewModel.badgeImageUrl.isNotBlank()) {
                badgeImage?.load(url = viewModel.card.badgeImageUrl, fit = false)
            }
        }
    }

    private fun bindDescriptor(viewModel: CardVM) {
        descriptor?.run {
            visibility = viewModel.descriptorVisibility
            text = viewModel.getDiscriptorSpannable()
        }
    }
}
