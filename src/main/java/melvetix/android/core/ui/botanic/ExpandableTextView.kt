/*
 * Shows text clipped to a set number of lines, with either an expand arrow or an underlined
 * read-more label, chosen by isReadMoreText. Setting expanded drives maxLines, the fading edge,
 * the arrow icon and the read-more label. Each measure pass compares the text's line count with
 * collapsedLines to decide whether a control is needed at all. Taps on either control only call
 * expandClickListener, so the owner must set expanded to change state.
 */
package melvetix.android.core.ui.botanic

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import melvetix.android.core.ui.R
import melvetix.android.core.ui.ext.bind
import melvetix.android.core.ui.ext.visible

class ExpandableTextView(context: Context, attr: AttributeSet) : LinearLayout(context, attr) {

    var expandClickListener: (() -> Unit)? = null

    private val textView: TextView by bind(R.id.expandable_text)
    private val expandIcon: ImageView by bind(R.id.expandable_icon)
    private val expandButton: View by bind(R.id.expandable_button)
    private val fadingEdge: View by bind(R.id.expandable_fading_edge)
    private val readMoreLayout: FrameLayout by bind(R.id.read_more_button_layout)
    private val readMoreText: TextView by bind(R.id.read_more_button)

    /**
     * TRANSPARENT means no tint: it leaves the fading edge background untouched, and setting it
     * after another color does not clear the earlier tint.
     */
    @ColorInt
    var fadingEdgeTint = Color.TRANSPARENT
        set(value) {
            field = value
            if (value != Color.TRANSPARENT) {
                fadingEdge.background.setTint(value)
            }
        }

    /**
     * Applied to maxLines only when expanded is next assigned, though each measure pass reads it
     * at once.
     */
    var collapsedLines = 6
    var isReadMoreText = false

    var expanded: Boolean = false
        set(value) {
            field = value
            onExpandChanged()
        }

    var text: CharSequence
        get() = textView.text
        set(value) {
            textView.text = value
        }

    init {
        inflate(context, R.layout.expandable_textview, this)
        expandButton.setOnClickListener {
            expandClickListener?.invoke()
        }
        readMoreLayout.setOnClickListener {
            expandClickListener?.invoke()
        }
        // The assignment replaces all other paint flags with underline alone.
        readMoreText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        expandButton.visibility = View.GONE
        // Runs the setter, so the text starts clipped to collapsedLines with the fading edge and
        // down arrow. isReadMoreText is still false here, so the read-more label starts hidden
        // until the next measure or expanded change.
        expanded = false

        // Attributes are read after the initial collapse, and recycle in finally releases the
        // TypedArray even if reading throws.
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.ExpandableTextView, 0, 0)
        try {
            fadingEdgeTint = typedArray.getColor(R.styleable.ExpandableTextView_fadingEdgeTint, Color.TRANSPARENT)
            isReadMoreText = typedArray.getBoolean(R.styleable.ExpandableTextView_isReadMoreText, false)
            setReadMoreText(typedArray.getString(R.styleable.ExpandableTextView_readMoreText) ?: "")
        } finally {
            typedArray.recycle()
        }
    }

    private fun onExpandChanged() {
        textView.maxLines = if (expanded) Integer.MAX_VALUE else collapsedLines
        fadingEdge.visible = !expanded
        expandIcon.setImageResource(if (expanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down_black_24dp)
        // The read-more label is shown only when collapsed in read-more mode. In every other case
        // it is GONE.
        var layoutVisibility = false
        if (!expanded && isReadMoreText) {
            layoutVisibility = true
        }

        if (layoutVisibility) {
            readMoreLayout.visibility = View.VISIBLE
        } else {
            readMoreLayout.visibility = View.GONE
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measuring the text first gives a line count for the current width. The controls are then
        // toggled before super measures, so their visibility counts in this same pass.
        measureChild(textView, widthMeasureSpec, heightMeasureSpec)
        updateExpandControlVisibility()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun updateExpandControlVisibility() {
        // Both modes test the same rule. With collapsedLines 6, a lineCount of 8 gives true and a
        // lineCount of 6 gives false.
        val canCollapse = if (isReadMoreText) {
            textView.lineCount > collapsedLines
        } else {
            textView.lineCount > collapsedLines
        }
        // Read-more mode toggles only the label and also hides it while expanded. Otherwise only
        // the expand button is toggled, and it stays visible while expanded.
        if (isReadMoreText) {
            readMoreLayout.visibility = if (canCollapse && !expanded) VISIBLE else GONE
        } else {
            expandButton.visibility = if (canCollapse) VISIBLE else GONE
        }
    }

    /**
     * Sets only the label's text. Whether the label shows is decided by isReadMoreText, expanded
     * and the line count.
     */
    fun setReadMoreText(text: String) {
        readMoreText.text = text
    }
}
