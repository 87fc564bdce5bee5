/*
 * Shows one node of a strain's lineage tree: the strain's nucleus graphic and name, with
 * selectable touch feedback and equal padding on all sides. It also reports anchor points that the
 * lineage graph uses as line ends.
 */
package melvetix.android.strains.detail.v1.adapter.lineage

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import melvetix.android.core.ui.ext.centerX
import melvetix.android.core.ui.ext.centerY
import melvetix.android.core.ui.ext.resolveResourceId
import melvetix.android.strains.R
import melvetix.android.strains.databinding.LineageStrainViewBinding
import melvetix.mobile.models.strain.Strain

class LineageStrainView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    private val viewBinding: LineageStrainViewBinding = LineageStrainViewBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : this(context, null)
    /**
     * This body runs after all property initializers and the init block, so the setter can already
     * write into viewBinding.
     */
    constructor(context: Context, strain: Strain) : this(context) {
        this.strain = strain
    }

    /**
     * Assigning pushes the strain into the nucleus view and the name label; the default
     * Strain.NONE never reaches the views unless it is assigned.
     */
    var strain = Strain.NONE
        set(value) {
            field = value
            onStrainChanged()
        }

    /**
     * The y value is the vertical middle of the name label in this view's own coordinates
     * (name.bottom minus half its height), so callers add the view's top before drawing.
     */
    fun getBottomAnchorPoint(): Point {
        return Point(centerX, viewBinding.name.bottom - (viewBinding.name.height / 2))
    }

    fun getMiddleAnchorPoint(): Point {
        return Point(centerX, viewBinding.nucleusView.centerY)
    }

    private fun onStrainChanged() {
        viewBinding.nucleusView.strain = strain
        viewBinding.name.text = strain.name
    }

    init {
        setBackgroundResource(context.resolveResourceId(R.attr.selectableItemBackground))

        // One dimension value pads all four sides, for example 16px on each edge.
        resources.getDimensionPixelSize(R.dimen.strain_detail_lineage_strain_padding).let {
            setPadding(it, it, it, it)
        }
    }
}
