/*
 * An empty-state panel the deals fragment shows for a missing location. It inflates
 * EmptyDealsViewHolderBinding into itself and sets a place icon, button text and message from
 * location resources, leaving only the button click to the caller.
 */
package melvetix.android.deals.v3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import melvetix.android.core.ext.layoutInflater
import melvetix.android.deals.R
import melvetix.android.deals.databinding.EmptyDealsViewHolderBinding

class EmptyLocationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val viewBinding: EmptyDealsViewHolderBinding = EmptyDealsViewHolderBinding
        .inflate(context.layoutInflater, this, true)

    init {
        viewBinding.animationView.setImageResource(R.drawable.ic_place)
        viewBinding.browseDealsButton.setText(R.string.deals_empty_location_cta)
        viewBinding.message.setText(R.string.deals_empty_location_message)
    }

    /**
     * Only the button can be wired through this; passing null removes its listener.
     */
    fun setCtaOnClickListener(listener: View.OnClickListener?) {
        viewBinding.browseDealsButton.setOnClickListener(listener)
    }
}
