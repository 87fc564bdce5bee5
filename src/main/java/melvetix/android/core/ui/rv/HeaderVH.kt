/*
 * Holder that shows a HeaderVM's header string in a TextView, inflated from header_item unless
 * another layout is passed.
 */
package melvetix.android.core.ui.rv

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.R

/**
 * With JvmOverloads, Java callers may omit layoutId; any other layout still needs the subheader
 * TextView that header binds to.
 */
class HeaderVH @JvmOverloads constructor(
  parent: ViewGroup,
  @LayoutRes layoutId: Int = R.layout.header_item
) : MappingViewHolder<HeaderVM>(parent, layoutId) {

  // ---------------------------------------------------------------------------------------------
  // region Views
  // ---------------------------------------------------------------------------------------------
  private val header: TextView by bind(R.id.subheader)
  // endregion

  override fun bind(viewModel: HeaderVM, events: PublishSubject<Any>) {
    header.text = viewModel.header
  }
}
