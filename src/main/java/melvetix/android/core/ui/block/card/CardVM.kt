/*
 * Wraps a Card and its analytics payload as a list model, passing Card fields straight through and
 * deriving visibility flags, rating text and a combined descriptor for binding. Every getter reads
 * card on each access, so the values follow the Card this instance holds.
 */
package melvetix.android.core.ui.block.card

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View

import melvetix.android.core.model.block.Card
import melvetix.android.core.model.block.NO_RATING
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.rv.MappingModel

data class CardVM(
  val card: Card,
  val analyticsPayload: AnalyticsPayloadV2,
  val circleCropForeground : Boolean = false,
) : MappingModel<CardVM> {

  val heroImage get() = card.heroImage
  val foregroundImage get() = card.foregroundImageUrl
  val backgroundImage get() = card.backgroundImageUrl
  val heroImageTintColor get() = card.heroImageTintColor

  val title get() = card.title
  val subtitle get() = card.subtitle
  val badgeText get() = card.badgeText
  val badgeColor get() = card.badgeColor


  /**
   * The rating is hidden when it equals NO_RATING or exactly 0.0; for example, 4.3 shows and 0.0
   * hides.
   */
  val ratingVisibility get() = if (card.rating == NO_RATING || card.rating == 0.0) View.GONE else View.VISIBLE
  val ratingCountSuffix get() = if (card.ratingCount == 0L) "" else "(${card.ratingCount})"
  /**
   * The suffix stays visible if either the count is nonzero or ratingSuffix is non-empty; only
   * when both are empty does it hide.
   */
  val ratingCountSuffixVisibility get() = if (card.ratingCount == 0L && card.ratingSuffix.isEmpty()) View.GONE else View.VISIBLE
  /**
   * A badge image counts as present if the URL is non-blank or the resource id is anything other
   * than -1.
   */
  val isBadgeImageVisible get() = card.badgeImageUrl.isNotBlank() || card.badgeImageResId != -1
  val badgeImageUrl get() = card.badgeImageUrl
  val badgeImageResId get() = card.badgeImageResId
  val descriptorVisibility get() = if (card.descriptor.isBlank() && card.specialDescriptor.isBlank()) View.GONE else View.VISIBLE

  /**
   * Formats with the default locale to one decimal, so 3.76 becomes "3.8" and the separator may be
   * a comma in some locales.
   */
  val ratingString get() = "%.1f".format(card.rating)
  val ratingFloat get() = card.rating.toFloat()


  val isNotLoading get() = card.loadState.inProgress == false

  val isAd get() = card.isAd

  /**
   * True when a hero image is set, and also when neither the foreground nor the background URL is
   * set, so a card with all three empty still reports a hero image.
   */
  val hasHeroImage get() = card.heroImage.isNotEmpty() || (card.foregroundImageUrl.isEmpty() && card.backgroundImageUrl.isEmpty())

  /**
   * Builds "special · descriptor". The special part is coloured only when its colour is not -1,
   * and the dot separator appears only when both parts are non-empty. For example, "Open" and
   * "Cafe" give "Open · Cafe", and two empty strings give an empty builder.
   */
  fun getDiscriptorSpannable(): Spannable {
    val result: SpannableStringBuilder = SpannableStringBuilder()
    if (card.specialDescriptor.isNotEmpty() && card.specialDescriptorColor != -1) {
      val spannableString = SpannableString(card.specialDescriptor)
      spannableString.setSpan(
        ForegroundColorSpan(
          card.specialDescriptorColor
        ), 0, card.specialDescriptor.length, 0
      )
      result.append(spannableString)
    } else if (card.specialDescriptor.isNotEmpty()) {
      val spannableString = SpannableString(card.specialDescriptor)
      result.append(spannableString)
    }
    if (card.specialDescriptor.isNotEmpty() && card.descriptor.isNotEmpty()) {
      result.append(" \u00B7 ")
    }
    if (card.descriptor.isNotEmpty()) {
      result.append(card.descriptor)
    }
    return result
  }

  /**
   * Item identity is full data-class equality, so a change to card, analyticsPayload or
   * circleCropForeground makes it a different item, while matched items always report equal
   * contents.
   */
  override fun areItemsTheSame(otherItem: CardVM) = this == otherItem

  override fun areContentsTheSame(otherItem: CardVM) = true
}
