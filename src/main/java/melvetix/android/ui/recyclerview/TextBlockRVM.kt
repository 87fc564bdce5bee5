/*
 * Models a styled block of text that defaults to a small text appearance; both diff checks compare
 * only the text.
 */
package melvetix.android.ui.recyclerview

import melvetix.android.core.ui.rv.MappingModel

data class TextBlockRVM(
  val text: String,
  val textAppearanceResId: Int = R.style.TextAppearance_Botanic_Small
) : MappingModel<TextBlockRVM> {
  override fun areItemsTheSame(otherItem: TextBlockRVM): Boolean {
    return text == otherItem.text
  }

  override fun areContentsTheSame(otherItem: TextBlockRVM): Boolean {
    return text == otherItem.text
  }
}
