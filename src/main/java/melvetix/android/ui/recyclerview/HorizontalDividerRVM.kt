/*
 * Models a list divider with an optional color and padding.
 */
package melvetix.android.ui.recyclerview

import android.graphics.Rect
import androidx.annotation.ColorInt
import melvetix.android.core.ui.rv.MappingModel

data class HorizontalDividerRVM(
  @ColorInt val color: Int? = null,
  val padding: Rect? = null
) : MappingModel<HorizontalDividerRVM> {
  override fun areItemsTheSame(otherItem: HorizontalDividerRVM): Boolean {
    // Every divider counts as the same item
    return true
  }

  /**
   * A change of color or padding makes this return false, so the list rebinds the single shared
   * divider item.
   */
  override fun areContentsTheSame(otherItem: HorizontalDividerRVM): Boolean {
    return this.color == otherItem.color && otherItem.padding != null && this.padding == otherItem.padding
  }
}
