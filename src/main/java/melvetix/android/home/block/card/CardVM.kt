/*
 * Wraps one Card and works out everything the card row displays, reading the card again on each
 * access. Optional views are shown or hidden by empty checks or by a -1.0 rating. The rating and
 * descriptor text are built here.
 */
package melvetix.android.home.block.card

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View

import melvetix.android.core.model.home.Card
import melvetix.android.core.model.shared.LoadState
import melvetix.android.core.ui.rv.MappingModel

data class CardVM(val card: Card) : MappingModel<CardVM> {

    val heroImage get() = card.heroImage
    val title get() = card.title
    val subtitle get() = card.subtitle
    val badgeText get() = card.badgeText
    val badgeColor get() = card.badgeColor

    // Visibility of optional views
    val ratingVisibility get() = if (card.rating == -1.0) View.GONE else View.VISIBLE
    val ratingCountSuffixVisibility
        get() = if (card.ratingCount.isBlank() && card.ratingSuffix.isEmpty()) View.GONE else View.VISIBLE
    val badgeImageVisibility get() = if (card.badgeImage.isEmpty()) View.GONE else View.VISIBLE
    val descriptorVisibility get() = if (card.descriptor.isEmpty()) View.GONE else View.VISIBLE

    // Rating display values
    val ratingString get() = "%.1f".format(card.rating)
    /**
     * A rating of exactly -1.0 means none and hides the number and the bar. ratingString rounds to
     * one decimal in the default locale, so 3.96 gives 4.0.
     */
    val ratingFloat get() = card.rating.toFloat()

    /**
     * Only IN_PROGRESS counts as loading.
     */
    val isNotLoading: Boolean
        get() = card.loadState != LoadState.IN_PROGRESS


    // DIFFING CALLBACKS
    override fun areItemsTheSame(otherItem: CardVM) = otherItem == this
    /**
     * Items match only when the whole cards are equal, so any change to a card makes it a new
     * item.
     */
    override fun areContentsTheSame(otherItem: CardVM) = true

    /**
     * Joins the two parts with a middle dot, so "120" and "new" give "120 · new". The count is
     * tested with isBlank and the suffix with isEmpty.
     */
    val ratingCountSuffix: String
        get() {
            var out = ""
            if (!card.ratingCount.isBlank())
                out += card.ratingCount
            if (!card.ratingCount.isBlank() && card.ratingSuffix.isNotEmpty()) {
                out += " \u00B7 "
            }
            if (card.ratingSuffix.isNotEmpty()) out += card.ratingSuffix
            return out
        }

    val discriptorSpannable: Spannable
        get() {
            val spannable = SpannableStringBuilder()
            // A color of -1 means no highlight. Visibility depends only on descriptor, so a
            // special descriptor on its own stays hidden.
            if (!card.specialDescriptor.isEmpty() && card.specialDescriptorColor != -1) {
                // highlight this text
                val string = SpannableString(card.specialDescriptor)
                string.setSpan(ForegroundColorSpan(card.specialDescriptorColor), 0, card.specialDescriptor.length, 0)
                spannable.append(string)
            } else if (card.specialDescriptor.isNotEmpty()) {
                spannable.append(SpannableString(card.specialDescriptor))
            }
            if (card.specialDescriptor.isNotEmpty() && card.descriptor.isNotEmpty()) {
                spannable.append(" \u00B7 ")
            }
            if (card.descriptor.isNotEmpty()) spannable.append(card.descriptor)
            return spannable
        }
}
