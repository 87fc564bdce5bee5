/*
 * Renders a TextBlockRVM in one text view, setting both its text and its text appearance style on
 * each bind.
 */
package melvetix.android.ui.recyclerview

import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.ui.recyclerview.databinding.TextBlockViewholderBinding

class TextBlockRVH(parent: ViewGroup) : MappingViewHolder<TextBlockRVM>(parent, R.layout.text_block_viewholder) {

  /**
   * The binding is made once per holder from the inflated itemView and reused on every later bind.
   */
  private val viewBinding = TextBlockViewholderBinding.bind(itemView)

  override fun bind(viewModel: TextBlockRVM, events: PublishSubject<Any>) {
    viewBinding.textView.text = viewModel.text
    viewBinding.textView.setTextAppearance(viewModel.textAppearanceResId)
  }
}
