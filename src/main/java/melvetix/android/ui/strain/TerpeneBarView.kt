/*
 * Shows up to three terpenes as colored bars with optional text labels, using a layout this view
 * inflates into itself. Assigning terpenes recolors the bars and rewrites the labels. Toggling
 * showNames or showFlavors rewrites only the labels. Any position past the end of the list shows
 * the placeholder terpene.
 */
package melvetix.android.ui.strain

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import melvetix.android.core.ext.gColorStateList
import melvetix.android.core.ext.gString
import melvetix.android.core.ui.ext.bind
import melvetix.android.core.ui.ext.setVisible

class TerpeneBarView
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val primaryTerpeneView by bind<View>(R.id.terpene_bar_primary_terpene)
  private val secondaryTerpeneView by bind<View>(R.id.terpene_bar_secondary_terpene)
  private val tertiaryTerpeneView by bind<View>(R.id.terpene_bar_tertiary_terpene)
  private val primaryTerpeneTextView by bind<TextView>(R.id.terpene_bar_primary_terpene_label)
  private val secondaryTerpeneTextView by bind<TextView>(R.id.terpene_bar_secondary_terpene_label)
  private val tertiaryTerpeneTextView by bind<TextView>(R.id.terpene_bar_tertiary_terpene_label)

  // Kotlin does not run a custom setter for a property's initial value, so no update happens here
  // before the layout is inflated.
  var terpenes: List<Terpene> = emptyList()
    set(value) {
      field = value
      updateBars()
      updateText()
    }

  init {
    View.inflate(context, R.layout.view_terpene_bar, this)
  }

  var showNames: Boolean = false
    set(value) {
      field = value
      updateText()
    }

  var showFlavors: Boolean = false
    set(value) {
      field = value
      updateText()
    }

  // Only the first three entries are used. With a two-item list, the third bar takes the
  // placeholder's color.
  fun updateBars() {
    primaryTerpeneView.backgroundTintList =
      context.gColorStateList(terpenes.getOrUnknown(0).color)
    secondaryTerpeneView.backgroundTintList =
      context.gColorStateList(terpenes.getOrUnknown(1).color)
    tertiaryTerpeneView.backgroundTintList =
      context.gColorStateList(terpenes.getOrUnknown(2).color)
  }

  private fun updateText() {
    updateText(primaryTerpeneTextView, 0)
    updateText(secondaryTerpeneTextView, 1)
    updateText(tertiaryTerpeneTextView, 2)
  }

  private fun updateText(textView: TextView, index: Int) {
    // A label is visible if either flag is set.
    textView.setVisible(showNames || showFlavors)
    val terpene = terpenes.getOrUnknown(index)
    // Names take precedence, so with both flags true the label shows terpeneName rather than the
    // flavor.
    textView.text = when {
      showNames -> terpene.terpeneName
      showFlavors -> textView.context.gString(terpene.flavor)
      else -> ""
    }
  }

  // Missing positions fall back to the placeholder terpene
  private fun List<Terpene>.getOrUnknown(index: Int): Terpene =
    getOrNull(index) ?: Terpene.UNKNOWNOLENE
}
