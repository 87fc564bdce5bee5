/*
 * Binds an EmptyVM to a list row holding a message, an optional title and an optional action
 * button. Button clicks go into the shared event stream, and the row's height follows the model's
 * inline flag.
 */
package melvetix.android.ui.recyclerview

import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.ext.inflate
import melvetix.android.core.ui.ext.setTextWithVisibility
import melvetix.android.core.ui.rv.MappingViewHolder

class EmptyVH(
  parent: ViewGroup,
  @LayoutRes layoutRes: Int
) : MappingViewHolder<EmptyVM>(parent.inflate(layoutRes)) {

  // Title and CTA are bound nullably since a custom layout may leave them out.
  private val title: TextView? by nullableBind(R.id.title)
  private val message: TextView by bind(R.id.message)
  private val cta: Button? by nullableBind(R.id.more_button)

  constructor(parent: ViewGroup) : this(
    parent,
    R.layout.rv_empty_item
  )

  override fun bind(
    viewModel: EmptyVM,
    events: PublishSubject<Any>
  ) {
    title?.setTextWithVisibility(viewModel.title)
    message.setTextWithVisibility(viewModel.message)

    cta?.let {
      it.setTextWithVisibility(viewModel.ctaText)
      // The listener is set only when the button is visible after its text is applied and the
      // model carries an event.
      if (it.isVisible && viewModel.ctaClickEvent != null) {
        cta?.setOnClickListener {
          events.onNext(viewModel.ctaClickEvent)
        }
      }
    }

    val lp = itemView.layoutParams
    // When inline is true the row wraps its content; when false it fills the parent's height, as a
    // full-screen empty state would.
    lp.height = if (viewModel.inline) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
    itemView.layoutParams = lp
  }
}
