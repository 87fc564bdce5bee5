/*
 * Binds a LastUpdatedVM to a list row that shows the menu's last-update time, right-aligned when
 * the model asks for it.
 */
package melvetix.android.dispensary.menu.ui

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.dispensary.R

class LastUpdatedVH(parent: ViewGroup) :
  MappingViewHolder<LastUpdatedVM>(parent, R.layout.last_menu_updated_item) {

  private val lastUpdated: TextView by bind(R.id.last_updated_at_item)

  override fun bind(viewModel: LastUpdatedVM, events: PublishSubject<Any>) {
    // The cast assumes the text view's parent is a FrameLayout. Gravity is reassigned on every
    // bind so that a reused row does not keep END alignment when it is bound to a model whose
    // floatRight is false.
    lastUpdated.layoutParams = (lastUpdated.layoutParams as FrameLayout.LayoutParams).apply {
      gravity = if (viewModel.floatRight) Gravity.END or Gravity.CENTER_VERTICAL else Gravity.CENTER_VERTICAL
    }
    lastUpdated.text = viewModel.getLastUpdatedAt(resourceProvider)
  }
}
