/*
 * Adapts a fixed array for BotanicDropdownView, showing each element's toString in the platform's
 * single-line dropdown row. Filtering goes through a no-op filter that returns empty results and
 * publishes nothing, so typing leaves the array untouched.
 */
package melvetix.android.core.ui.botanic

import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView

import melvetix.android.core.ui.ext.inflate

class BotanicDropdownSimpleAdapter<T>(
  private val objects: Array<T>
) : BotanicDropdownView.BotanicDropdownAdapter() {
  override fun getDisplayString(position: Int) = getItem(position).toString()

  override fun getView(
    position: Int,
    convertView: View?,
    parent: ViewGroup
  ): View {
    // Reuses convertView when one is given and inflates only otherwise; the text is reset on every
    // call.
    val view = convertView ?: parent.inflate(android.R.layout.simple_spinner_dropdown_item)

    view.findViewById<TextView>(android.R.id.text1).apply {
      text = getDisplayString(position)
    }

    return view
  }

  override fun getItem(position: Int) = objects[position]
  override fun getCount() = objects.size
  override fun getFilter() = NO_FILTER
  /**
   * Item ids are the positions themselves.
   */
  override fun getItemId(position: Int) = position.toLong()

  companion object {
    val NO_FILTER: Filter = object : Filter() {
      override fun performFiltering(constraint: CharSequence?) = FilterResults()
      override fun publishResults(constraint: CharSequence?, results: FilterResults?) {}
    }
  }
}
