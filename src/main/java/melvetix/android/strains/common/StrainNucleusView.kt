/*
 * Draws a strain's nucleus badge from a nullable strain property. Each assignment calls
 * onStrainUpdated, which tints the inflated shape with the color of the strain's top terpene and
 * writes the strain's symbol into the text view.
 */
package melvetix.android.strains.common

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import melvetix.android.strains.databinding.StrainNucleusViewBinding
import melvetix.android.ui.strain.TerpeneViewModel
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.getTopTerpene

/**
 * A [FrameLayout] for displaying the strain nucleus image:
 *   - A shape tinted with the color of the strain's top terpene
 *   - The strain's symbol
 */
class StrainNucleusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var strain: Strain? = null
        set(value) {
            field = value
            // Runs on every assignment, so setting the same strain again repaints the view.
            onStrainUpdated()
        }

    /**
     * Inflated and attached to this layout during construction, before any strain can be assigned.
     */
    private val viewBinding = StrainNucleusViewBinding.inflate(LayoutInflater.from(context), this, true)

    private fun onStrainUpdated() {
        // A null strain leaves the previous tint and symbol on screen instead of clearing them.
        val strain = strain ?: return
        // With no top terpene, the shape keeps its old tint and only the symbol changes.
        strain.getTopTerpene()?.let { terpene ->
            val terpeneViewModel = TerpeneViewModel(terpene)
            val terpeneColorRes = resources.getColor(terpeneViewModel.colorResId, context.theme)
            viewBinding.shape.imageTintList = ColorStateList.valueOf(terpeneColorRes)
        }
        viewBinding.symbol.text = strain.symbol
    }
}
