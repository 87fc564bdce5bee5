/*
 * Feeds sort options to a Spinner as text labels, while keeping the Sort objects in the same
 * order, so a picked index can be turned back into its Sort.
 */
package melvetix.android.strains.hub

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import melvetix.android.strains.R
import melvetix.mobile.models.Sort

class StrainHubSortAdapter(context: Context) : ArrayAdapter<String>(context, R.layout.strain_hub_spinner_item) {
  private var sorts: List<Sort> = emptyList()

  /**
   * The labels and the sorts list are replaced together, which keeps each spinner index pointing
   * at the matching Sort.
   */
  fun replaceItems(filters: List<Sort>) {
    this.sorts = filters
    clear()
    addAll(filters.map { it.label })
  }

  /**
   * The closed spinner always shows the selected item's label, whatever position is asked for, so
   * parent must be a Spinner.
   */
  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    val parentSpinner = parent as Spinner
    val selectedPosition = parentSpinner.selectedItemPosition
    return super.getView(selectedPosition, convertView, parentSpinner)
  }

  fun getSort(index: Int): Sort = sorts[index]
  /**
   * Returns -1 when the Sort is not in the current list.
   */
  fun indexOf(selected: Sort) = sorts.indexOf(selected)
}
