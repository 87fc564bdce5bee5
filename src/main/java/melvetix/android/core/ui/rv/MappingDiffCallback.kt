/*
 * Compares old and new MappingModel lists for DiffUtil. Items of different exact classes are
 * always unrelated; otherwise the models' own comparisons decide.
 */
package melvetix.android.core.ui.rv

import androidx.recyclerview.widget.DiffUtil

class MappingDiffCallback<out T : MappingModel<Any>, out U : MappingModel<Any>>(
  private val oldItems: List<T>,
  private val newItems: List<U>) : DiffUtil.Callback() {

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldItem = oldItems[oldItemPosition]
    val newItem = newItems[newItemPosition]
    return oldItem::class.java == newItem::class.java && oldItem.areItemsTheSame(newItem)
  }

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldItem = oldItems[oldItemPosition]
    val newItem = newItems[newItemPosition]
    return oldItem::class.java == newItem::class.java && oldItem.areContentsTheSame(newItem)
  }

  override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
    // Only items at the same or a later position get the old model as a payload. An item whose new
    // position is lower gets null, which leads to a full bind.
    return if (oldItemPosition > newItemPosition) {
      null
    } else {
      val oldItem = oldItems[oldItemPosition]
      val newItem = newItems[newItemPosition]
      if (oldItem::class.java != newItem::class.java) {
        null
      } else {
        oldItem
      }
    }
  }

  override fun getOldListSize(): Int = oldItems.size

  override fun getNewListSize(): Int = newItems.size
}
