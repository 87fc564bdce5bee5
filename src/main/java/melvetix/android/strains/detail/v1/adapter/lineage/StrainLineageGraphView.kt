/*
 * Draws a strain's family tree as a custom view group, with the chosen strain in the middle, its
 * parents in a row above and its children in a row below, joined by drawn lines. Setting strain
 * rebuilds one LineageStrainView child per node and keeps them in ancestors and descendants.
 * onMeasure then sizes the rows and stores the tallest heights and the side inset. onLayout places
 * the nodes from those stored values, and onDraw reads the laid-out bounds to draw the connectors.
 * A click on any node passes that node's Strain to strainClickedListener.
 */
package melvetix.android.strains.detail.v1.adapter.lineage

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import melvetix.android.core.ui.ext.centerX
import melvetix.android.core.ui.ext.isCenteredVerticallyWith
import melvetix.android.strains.R
import melvetix.mobile.models.strain.Strain
import kotlin.math.absoluteValue
import kotlin.math.max

class StrainLineageGraphView(
    context: Context,
    attrs: AttributeSet?
) : ViewGroup(context, attrs) {

    constructor(context: Context) : this(context, null)

    /**
     * The equality check skips a rebuild when the same strain is bound again. While the strain
     * stays Strain.NONE, no child views exist and strainView stays null.
     */
    var strain = Strain.NONE
        set(value) {
            if (field != value) {
                field = value
                onStrainChanged()
            }
        }
    /**
     * Read at click time, so it can be set before or after strain.
     */
    var strainClickedListener: ((Strain) -> Unit)? = null

    private var strainView: LineageStrainView? = null
    private val ancestors = mutableListOf<LineageStrainView>()
    private val descendants = mutableListOf<LineageStrainView>()

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Written by onMeasure and read by onLayout and onDraw, so both rely on a measure pass having
     * run with the current children.
     */
    private var tallestAncestorHeight = 0
    private var tallestDescendantHeight = 0
    private var horizontalInset = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Reports 0x0 while no strain has been set, so an unbound graph takes no space.
        val strainView = strainView ?: return setMeasuredDimension(0, 0)

        // Let's make this as wide as possible.
        val graphWidth = getDesiredGraphWidth(widthMeasureSpec)

        // For a 1000px width spec, the main node gets exactly 400px and each parent or child node
        // gets 300px. Heights are UNSPECIFIED, so each node takes its content height.
        val halfWidthSpec = MeasureSpec.makeMeasureSpec((graphWidth * 0.3).toInt(), MeasureSpec.EXACTLY)
        val unspecifiedHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

        strainView.measure(
            MeasureSpec.makeMeasureSpec((graphWidth * 0.4).toInt(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )

        // Reset here because the measure helpers write these values only when their list has
        // nodes, and an empty row would otherwise keep a stale height.
        tallestAncestorHeight = 0
        tallestDescendantHeight = 0
        measureAncestors(halfWidthSpec, unspecifiedHeightSpec)
        measureDescendants(halfWidthSpec, unspecifiedHeightSpec)

        // Gaps are counted only for rows that exist. For example, ancestors 120, main 150, no
        // children and ancestorPadding 24 give a height of 294.
        val ancestorHeightOffset = if (ancestors.size > 0) ancestorPadding else 0
        val descendantHeightOffset = if (descendants.size > 0) descendantsPadding else 0

        val graphHeight = tallestAncestorHeight + tallestDescendantHeight + strainView.measuredHeight + ancestorHeightOffset + descendantHeightOffset

        val graphHeightSpec = MeasureSpec.makeMeasureSpec(graphHeight, MeasureSpec.EXACTLY)

        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(graphWidth, MeasureSpec.EXACTLY),
            graphHeightSpec
        )

        // Set to 4% of the final width, so 40px at 1000px. It is the side margin for corner nodes
        // and the length of the connector hooks.
        horizontalInset = (measuredWidth * 0.04f).toInt()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val mainStrain = strainView

        if (mainStrain != null) {
            ancestors.forEachIndexed { i, ancestor ->
                layoutAuxiliaryStrainView(ancestor, getGravityForParent(i))
            }

            // The main node sits below the tallest parent plus ancestorPadding, matching the
            // height added in onMeasure. With no parents it starts at the top.
            val mainStrainTop = if (ancestors.isNotEmpty()) tallestAncestorHeight + ancestorPadding else 0

            layoutMainStrainView(mainStrain, measuredWidth / 2 - (mainStrain.measuredWidth / 2), mainStrainTop)

            // Children are placed after the main node because their top is computed from
            // strainView.bottom.
            descendants.forEachIndexed { i, descendants ->
                layoutAuxiliaryStrainView(descendants, getGravityForChild(i))
            }
        }
    }

    /**
     * Runs before the children are drawn, so the lines sit beneath the node views.
     */
    override fun onDraw(canvas: Canvas) {
        val mainStrain = strainView ?: return

        // A lone parent links straight down from its centre. With two parents, the first meets the
        // main node's left edge and the second its right edge, and any further parent gets x 0.
        ancestors.forEachIndexed { i, ancestor ->
            val parentXOffset = when {
                ancestors.size == 1 -> ancestor.centerX
                i == 0 -> mainStrain.left
                i == 1 -> mainStrain.right
                else -> 0
            }

            // A parent that lines up vertically with the main node links to its top. Otherwise the
            // line ends at the middle of the main node's name label.
            val parentYOffset = if (ancestor.isCenteredVerticallyWith(mainStrain)) {
                mainStrain.top
            } else {
                mainStrain.top + mainStrain.getBottomAnchorPoint().y
            }

            val lines = generateAncestorLineCoordinates(ancestor.centerX, ancestor.bottom, parentXOffset, parentYOffset)

            canvas.drawLines(lines, linePaint)
        }

        // A lone child is joined at its top centre. With two children, the line meets the first
        // child's left edge and the second child's right edge at the height of its nucleus middle.
        descendants.forEachIndexed { i, descendant ->
            val childXOffset = when {
                descendants.size == 1 -> descendant.centerX
                i == 0 -> descendant.left
                i == 1 -> descendant.right
                else -> 0
            }

            val childYOffset = if (descendants.size == 1) {
                descendant.top
            } else {
                descendant.top + descendant.getMiddleAnchorPoint().y
            }

            val lines = generateDescendantLineCoordinates(mainStrain.centerX, mainStrain.bottom, childXOffset, childYOffset)

            canvas.drawLines(lines, linePaint)
        }
    }

    private fun getDesiredGraphWidth(widthMeasureSpec: Int): Int {
        return MeasureSpec.getSize(widthMeasureSpec)
    }

    private fun measureDescendants(childrenWidthSpec: Int, childrenHeightSpec: Int) {
        descendants.forEachIndexed { i, child ->
            child.measure(childrenWidthSpec, childrenHeightSpec)
            // With one or two nodes, this leaves the taller of them.
            tallestDescendantHeight = if (i == 0) {
                child.measuredHeight
            } else {
                max(child.measuredHeight, descendants[i - 1].measuredHeight)
            }
        }
    }

    private fun measureAncestors(parentWidthSpec: Int, parentHeightSpec: Int) {
        ancestors.forEachIndexed { i, parent ->
            parent.measure(parentWidthSpec, parentHeightSpec)
            tallestAncestorHeight = if (i == 0) {
                parent.measuredHeight
            } else {
                max(parent.measuredHeight, ancestors[i - 1].measuredHeight)
            }
        }
    }

    private fun generateAncestorLineCoordinates(ancestorX: Int, ancestorY: Int, strainX: Int, strainY: Int): FloatArray {
        // Equal x means the parent sits directly above, so one vertical segment is enough.
        if (ancestorX == strainX) {
            return floatArrayOf(ancestorX.toFloat(), ancestorY.toFloat(), strainX.toFloat(), strainY.toFloat())
        }

        val ancestorCenterY = (strainY - ancestorY + ancestorY).toFloat()

        // Canvas.drawLines reads each four floats as one segment.
        return floatArrayOf(
            // vertical line starting at ancestor down to strainY
            ancestorX.toFloat(), ancestorY.toFloat(), ancestorX.toFloat(), ancestorCenterY,
            // horizontal line to align with strainX
            ancestorX.toFloat(), ancestorCenterY, strainX.toFloat(), strainY.toFloat()
        )
    }

    private fun generateDescendantLineCoordinates(strainX: Int, strainY: Int, descendantX: Int, descendantY: Int): FloatArray {
        if (strainX == descendantX) {
            return floatArrayOf(strainX.toFloat(), strainY.toFloat(), descendantX.toFloat(), descendantY.toFloat())
        }

        val xDiff = descendantX - strainX
        // dir is +1 when the child is right of the main centre and -1 when it is left.
        val dir = xDiff / xDiff.absoluteValue

        // ce = Center Extension, he = Horizontal Extension
        val ceY = strainY.toFloat() + descendantsPadding / 2
        val heX = descendantX.toFloat() + (horizontalInset / 2) * dir

        // For example, main centre 500, bottom 400, descendantsPadding 48, inset 40 and a first
        // child whose left is 40 give dir -1, ceY 424 and heX 20. The path drops to 424, runs left
        // to 20, drops to the child's anchor, then hooks right to x 40.
        return floatArrayOf(
            // vertical line
            strainX.toFloat(), strainY.toFloat(), strainX.toFloat(), ceY,
            // horizontal line
            strainX.toFloat(), ceY, heX, ceY,
            // vertical line to align with descendantX
            heX, ceY, heX, descendantY.toFloat(),
            // horizontal line to descendant X
            heX, descendantY.toFloat(), heX + (horizontalInset / 2) * (dir * -1), descendantY.toFloat()
        )
    }

    /**
     * These are read once during construction. The descendant gap also sets where child connectors
     * turn, half of it below the main node.
     */
    private val ancestorPadding = resources.getDimensionPixelSize(R.dimen.strain_detail_lineage_ancestor_padding)
    private val descendantsPadding = resources.getDimensionPixelSize(R.dimen.strain_detail_lineage_descendants_padding)

    private fun onStrainChanged() {
        // Every change drops all node views and creates new ones. Adding the children requests a
        // new measure and layout, so the stored heights are recomputed.
        removeAllViews()
        ancestors.clear()
        descendants.clear()

        // The main node is added first, then the parents and then the children, in the order of
        // strain.parents and strain.children.
        strainView = createLineageNodeView(strain).also(::addView)

        strain.parents.forEach {
            ancestors.add(createLineageNodeView(it).apply {
                contentDescription = "parent: ${it.name}"
            }.also(::addView))
        }

        strain.children.forEach {
            descendants.add(createLineageNodeView(it).apply {
                contentDescription = "child: ${it.name}"
            }.also(::addView))
        }

        contentDescription = "${strain.name} lineage tree"
    }

    private fun createLineageNodeView(strain: Strain): LineageStrainView {
        return LineageStrainView(context, strain).apply {
            // Captures the node's own strain, so a click on a parent reports that parent rather
            // than the main strain.
            setOnClickListener {
                strainClickedListener?.invoke(strain)
            }
        }
    }

    private fun getGravityForParent(parentIndex: Int): Int {
        // A single node is centred. With two, index 0 goes to the start side and index 1 to the
        // end, and a third or later node gets NO_GRAVITY and falls into the else branches below.
        if (ancestors.size == 1) {
            return Gravity.CENTER_HORIZONTAL or Gravity.TOP
        }

        return when (parentIndex) {
            0 -> Gravity.START or Gravity.TOP
            1 -> Gravity.END or Gravity.TOP
            else -> Gravity.NO_GRAVITY
        }
    }

    private fun getGravityForChild(childIndex: Int): Int {
        if (descendants.size == 1) {
            return Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        }

        return when (childIndex) {
            0 -> Gravity.START or Gravity.BOTTOM
            1 -> Gravity.END or Gravity.BOTTOM
            else -> Gravity.NO_GRAVITY
        }
    }

    private fun layoutAuxiliaryStrainView(view: View, gravity: Int) {
        val l: Int
        val t: Int

        val hPosition = gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK
        val vPosition = gravity and Gravity.VERTICAL_GRAVITY_MASK

        // For width 1000, node width 300 and inset 40, a start node gets left 40, an end node left
        // 660 and a centred node left 350.
        l = when (hPosition) {
            Gravity.START -> horizontalInset
            Gravity.END -> measuredWidth - view.measuredWidth - horizontalInset
            else -> measuredWidth / 2 - view.measuredWidth / 2
        }

        // Children start descendantsPadding below the main node, so the main node must be laid out
        // first.
        t = when (vPosition) {
            Gravity.TOP -> 0
            Gravity.BOTTOM -> (strainView?.bottom ?: 0) + descendantsPadding
            else -> measuredWidth / 2 - view.measuredHeight / 2
        }

        view.layout(l, t, l + view.measuredWidth, t + view.measuredHeight)
    }

    private fun layoutMainStrainView(view: View, l: Int, t: Int) {
        view.layout(l, t, l + view.measuredWidth, t + view.measuredHeight)
    }

    init {
        // A ViewGroup skips onDraw by default, and without this call no connector lines would
        // appear.
        setWillNotDraw(false)

        linePaint.color = ResourcesCompat.getColor(resources, R.color.melvetix_deep_green_60, context.theme)
        linePaint.strokeWidth = resources.getDimension(R.dimen.strain_detail_lineage_line_width)
    }
}
