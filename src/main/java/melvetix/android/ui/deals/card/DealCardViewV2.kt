/*
 * Shows one deal in a Material card using a small or large layout. The layout is chosen from the
 * cardStyle attribute or the constructor argument, and it is inflated lazily the first time it is
 * used. bindTo renders the view model, subscribes to favorite state and wires the favorite button,
 * gathering every subscription into one returned Disposable. onMeasure supplies a default width
 * unless the parent fixes it.
 */
package melvetix.android.ui.deals.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.VisibleForTesting
import com.google.android.material.card.MaterialCardView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.ui.deals.R
import melvetix.android.ui.deals.databinding.DealCardV2LargeBinding
import melvetix.android.ui.deals.databinding.DealCardV2SmallBinding

class DealCardViewV2 @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {

  companion object {
    const val CARD_STYLE_SMALL = 0
    const val CARD_STYLE_LARGE = 1
  }

  private var cardStyle: Int = CARD_STYLE_SMALL

  /**
   * Inflation is deferred so the secondary constructor can change cardStyle after init. The chosen
   * layout is attached to this card and cannot change once read. Any style value other than
   * CARD_STYLE_LARGE falls back to the small layout.
   */
  private val viewBinding: DealCardViewV2ViewBinding by lazy {
    when (cardStyle) {
      CARD_STYLE_LARGE -> {
        val binding = DealCardV2LargeBinding.inflate(LayoutInflater.from(context), this)
        DealLargeCardViewV2ViewBinding(binding)
      }
      else -> {
        val binding = DealCardV2SmallBinding.inflate(LayoutInflater.from(context), this)
        DealSmallCardViewV2ViewBinding(binding)
      }
    }
  }

  /**
   * These are combined with the view model's own flags in render, so a change takes effect only on
   * the next bindTo.
   */
  var showFavoriteButton = true
  var showLocationInfo = true
  var showAvailabilityInfo = true

  init {

    // The try/finally recycles the TypedArray even if reading the attribute throws.
    context.obtainStyledAttributes(attrs, R.styleable.DealCardViewV2, 0, 0)
      .apply {
        try {
          cardStyle = getInt(R.styleable.DealCardViewV2_cardStyle, CARD_STYLE_SMALL)
        } finally {
          recycle()
        }
      }

    cardElevation = context.resources.getDimension(R.dimen.botanic_elevation_low)
  }

  /**
   * The primary init runs first with the attribute default, and this then overrides cardStyle. It
   * works only because init never touches viewBinding.
   */
  constructor(context: Context, cardStyle: Int) : this(context) {
    this.cardStyle = cardStyle
  }

  private fun render(viewModel: DealViewModel) {
    with(viewModel) {
      viewBinding.discountLabel.text = discount
      viewBinding.categoriesLabel?.text = categories
      viewBinding.imageView.load(imageRequest)
      viewBinding.titleLabel.text = title
      viewBinding.availableWeekdaysLabel.text = availableDate
      viewBinding.availableLocationLabel.text = location
      viewBinding.distanceLabel.text = distanceAway

      viewBinding.discountHeader.visibility = if (showDiscount) View.VISIBLE else View.GONE
      viewBinding.categoriesLabel?.visibility = if (showCategory) View.VISIBLE else View.GONE
      // Availability and location views need both the card switch and the view model flag to be
      // true; otherwise they collapse with GONE and free their space.
      viewBinding.availableNowTag.visibility =
        if (showAvailabilityInfo && showAvailableNowTag) View.VISIBLE else View.GONE
      viewBinding.availableWeekdaysLabel.visibility =
        if (showAvailabilityInfo && showAvailability) View.VISIBLE else View.GONE
      viewBinding.availableLocationLabel.visibility =
        if (showLocationInfo && showAvailableAt) View.VISIBLE else View.GONE
      viewBinding.distanceLabel.visibility =
        if (showLocationInfo && showDistanceAway) View.VISIBLE else View.GONE
      // The favorite button keeps its space in the layout when hidden
      viewBinding.favoriteButton.visibility =
        if (this@DealCardViewV2.showFavoriteButton && showFavoriteButton) View.VISIBLE else View.INVISIBLE
    }
  }

  @VisibleForTesting
  internal fun renderIsFavorite(isFavorite: Boolean) {
    val resId = when (isFavorite) {
      true -> R.drawable.ic_favorite
      else -> R.drawable.ic_favorite_border
    }
    viewBinding.favoriteButton.setImageResource(resId)
  }

  /**
   * Callers must dispose the returned composite when the card is rebound or leaves the screen; the
   * Compose wrapper clears it before each update.
   */
  fun bindTo(viewModel: DealViewModel): Disposable {
    val disposable = CompositeDisposable()

    render(viewModel)

    // Favorite state is delivered on the main thread because renderIsFavorite changes views.
    disposable += viewModel.observeFavorited().observeOnMainThread().subscribe { isFavorited ->
      renderIsFavorite(isFavorited)
    }

    // Each tap adds its toggle subscription to the same composite, so disposing the result also
    // cancels pending toggles. After disposal, RxJava disposes any new addition at once.
    viewBinding.favoriteButton.setOnClickListener {
      val newDisposable = viewModel.toggleFavorite()
      disposable += newDisposable
    }

    return disposable
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)

    if (widthMode == View.MeasureSpec.EXACTLY) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec)
      return
    }

    // Under AT_MOST the default width is clamped to the limit: a 320px default under a 280px limit
    // gives 280px. UNSPECIFIED keeps the default, and the height spec is passed through unchanged.
    var width = resources.getDimensionPixelSize(R.dimen.deal_card_default_width)
    if (widthMode == View.MeasureSpec.AT_MOST) {
      val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
      if (width > widthSize) {
        width = widthSize
      }
    }

    super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        heightMeasureSpec)
  }

}
