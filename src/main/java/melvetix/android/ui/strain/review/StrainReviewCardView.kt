/*
 * Renders a strain review card by reusing the consumer review card and filling its supplemental
 * area with a consumption method label and up to three flavor and feeling rows. The constructor
 * inflates that area once and hides the divider. bindTo is then called per StrainReviewViewModel.
 * It merges the base card's binding with this class's own setup into one Disposable for the caller
 * to dispose.
 */
package melvetix.android.ui.strain.review

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.plusAssign

import melvetix.android.ui.reviews.ConsumerReviewCardView
import melvetix.android.ui.strain.R
import melvetix.android.ui.strain.databinding.StrainMethodAndTraitsLayoutBinding

/**
 * View for rendering consumer reviews for a strain.
 * Inherits ConsumerReviewCardView, adding method and traits, and hiding the divider.
 *
 * Bind a StrainReviewViewModel instance to this view via the bindTo() method.
 */
class StrainReviewCardView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConsumerReviewCardView(context, attrs) {
  private val supplementalViewBinding: StrainMethodAndTraitsLayoutBinding

  init {
    clipChildren = false
    clipToPadding = false

    // The layout resource is set before inflate() so that supplementalViewBinding exists before
    // any bindTo call.
    viewBinding.supplementalView.layoutResource = R.layout.strain_method_and_traits_layout
    supplementalViewBinding = StrainMethodAndTraitsLayoutBinding.bind(viewBinding.supplementalView.inflate())
    viewBinding.divider.visibility = View.GONE
  }

  fun bindTo(viewModel: StrainReviewViewModel): Disposable {
    val disposable = CompositeDisposable()
    // The base binding gets the same view model and its resource provider, and disposing the
    // returned composite disposes both parts.
    disposable += super.bindTo(viewModel, viewModel.resourceProvider)
    disposable += bindViews(viewModel)
    return disposable
  }

  private fun bindViews(viewModel: StrainReviewViewModel): Disposable {
    // The text is set even while the label is hidden, and it is empty for any method other than
    // smoke and vaporize.
    supplementalViewBinding.methodLabel.setText(viewModel.consumptionMethodText)
    supplementalViewBinding.methodLabel.visibility = if (viewModel.showMethod) View.VISIBLE else View.GONE
    supplementalViewBinding.flavorLayout.visibility = if (viewModel.showFlavors) View.VISIBLE else View.GONE

    // Clearing first matters when a card is bound again, because otherwise each bind would append
    // another set of rows. Each list holds at most three entries, since the view model's getters
    // apply take(3).
    supplementalViewBinding.flavorLayout.removeAllViews()
    viewModel.flavors.forEach { model ->
      val textView = createTraitTextView(model.name, model.icon)
      supplementalViewBinding.flavorLayout.addView(textView)
    }

    supplementalViewBinding.feelingsLayout.visibility = if (viewModel.showFeelings) View.VISIBLE else View.GONE

    supplementalViewBinding.feelingsLayout.removeAllViews()
    viewModel.feelings.forEach { model ->
      val textView = createTraitTextView(model.name, model.icon)
      supplementalViewBinding.feelingsLayout.addView(textView)
    }

    // The whole block is hidden only when method, flavors and feelings are all absent, and any one
    // of them is enough to show it.
    if (!viewModel.showMethod && !viewModel.showFlavors && !viewModel.showFeelings) {
      supplementalViewBinding.methodAndTraits.visibility = View.GONE
    } else {
      supplementalViewBinding.methodAndTraits.visibility = View.VISIBLE
    }

    return Disposables.empty()
  }

  private fun createTraitTextView(text: String, @DrawableRes iconResId: Int? = null): TextView {
    return AppCompatTextView(context, null).apply {
      setTextAppearance(R.style.TextAppearance_Botanic_SemiBold_XSmall)
      gravity = Gravity.CENTER_VERTICAL
      // A null icon leaves plain text; otherwise the icon sits on the left at its intrinsic size.
      if (iconResId != null) {
        setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0)
      }
      setText(text)
    }
  }
}
