/*
 * A ConstraintLayout that shows a dispensary's ordering capability label along with optional
 * pickup and delivery flags. Construction first inflates and binds the layout, then applies the
 * showInfoIcon XML attribute. Callers then set the capability and the visibility of each flag
 * through the setters.
 */
package melvetix.android.ui.dispensary

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import melvetix.android.core.model.dispensary.OrderingCapability
import melvetix.android.ui.dispensary.databinding.OrderingCapabilitiesViewBinding

class OrderingCapabilitiesView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  /**
   * Assigned in the first init block, which runs before the second, so setShowInfoIcon finds the
   * binding ready.
   */
  private val viewBinding: OrderingCapabilitiesViewBinding

  init {
    View.inflate(context, R.layout.ordering_capabilities_view, this)
    viewBinding = OrderingCapabilitiesViewBinding.bind(this)
  }

  init {
    // The finally block recycles the TypedArray even if applying the attribute throws.
    val typedArray = context.obtainStyledAttributes(
      attrs,
      R.styleable.OrderingCapabilitiesView,
      0,
      0
    )
    try {
      setShowInfoIcon(typedArray.getBoolean(R.styleable.OrderingCapabilitiesView_showInfoIcon, false))
    } finally {
      typedArray.recycle()
    }
  }

  fun setOrderingCapability(orderingCapability: OrderingCapability) {
    val labelId: Int
    val color: Int

    // Free online ordering gets the promo color; third-party and in-store-only both use grey and
    // differ only in their label text.
    when (orderingCapability) {
      OrderingCapability.FreeOnline -> {
        labelId = R.string.free_online_ordering_label
        color = resources.getColor(R.color.melvetix_promo, null)
      }
      OrderingCapability.ThirdParty -> {
        labelId = R.string.third_party_ordering_label
        color = resources.getColor(R.color.melvetix_grey, null)
      }
      OrderingCapability.InStoreOnly -> {
        labelId = R.string.in_store_ordering_label
        color = resources.getColor(R.color.melvetix_grey, null)
      }
    }

    viewBinding.orderingLabel.setText(labelId)
    viewBinding.orderingLabel.setTextColor(color)
    // Tints the label's compound drawables with its text color list, so the info icon matches the
    // capability color just set.
    TextViewCompat.setCompoundDrawableTintList(
      viewBinding.orderingLabel,
      viewBinding.orderingLabel.textColors
    )
  }

  fun setShowPickupFlag(shouldShow: Boolean) {
    // GONE means the flag takes no layout space, instead of leaving an empty gap.
    viewBinding.pickupFlag.visibility = if (shouldShow) View.VISIBLE else View.GONE
  }

  fun setShowDeliveryFlag(shouldShow: Boolean) {
    viewBinding.deliveryFlag.visibility = if (shouldShow) View.VISIBLE else View.GONE
  }

  /** Shows or hides the info icon at the start of the ordering label. */
  fun setShowInfoIcon(show: Boolean) {
    if (show) {
      viewBinding.orderingLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
        R.drawable.ic_info_small,
        0,
        0,
        0
      )
    } else {
      // Passing 0 for every position clears all of the relative compound drawables, not just the
      // start one.
      viewBinding.orderingLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
    }
  }
}
