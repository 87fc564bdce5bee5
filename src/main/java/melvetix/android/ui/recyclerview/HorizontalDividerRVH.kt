/*
 * Binds a divider row in a recycled list and resets it on each reuse. bind either applies the
 * model's colour and padding or restores the background and margins captured when the holder was
 * built.
 */
package melvetix.android.ui.recyclerview

import android.graphics.Rect
import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder

/** A list's divider line: the model's colour when it has one, its padding as the line's margins. */
class HorizontalDividerRVH(parent: ViewGroup) : MappingViewHolder<HorizontalDividerRVM>(parent, R.layout.horizontal_divider) {

  /**
   * Kept as a constant state so each reset gets a fresh drawable rather than sharing one instance.
   */
  private val defaultBackground = itemView.background?.constantState
  private val defaultMargins = (itemView.layoutParams as? ViewGroup.MarginLayoutParams)
    ?.let { Rect(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin) } ?: Rect()

  override fun bind(viewModel: HorizontalDividerRVM, events: PublishSubject<Any>) {
    val color = viewModel.color
    if (color != null) itemView.setBackgroundColor(color) else itemView.background = defaultBackground?.newDrawable(itemView.resources)
    (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
      viewModel.padding?.let { params.setMargins(it.left, it.top, it.right, it.bottom) }
        ?: params.setMargins(defaultMargins.left, defaultMargins.top, defaultMargins.right, defaultMargins.bottom)
      // Assigning layoutParams back requests a new layout, so the changed margins take effect.
      itemView.layoutParams = params
    }
  }
}
