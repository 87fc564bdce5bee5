/*
 * Supplies every Cannabinoid enum constant, in declaration order, as a dropdown row that shows the
 * constant's name in the row's text1 view. A row's position serves as both its item index and its
 * item id.
 */
package melvetix.android.strains.review.compose.potency

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.ListAdapter
import android.widget.TextView
import melvetix.android.core.ui.ext.inflate
import melvetix.android.strains.R
import melvetix.mobile.models.strain.Cannabinoid

/**
 * Adapter to populate the cannabinoid dropdown in [PotencyInputView]. Displays a list of
 * possible [Cannabinoid] values.
 */
class CannabinoidDropdownAdapter : BaseAdapter(), ListAdapter, Filterable {

  private val cannabinoids = Cannabinoid.values().toList()

  override fun getItem(position: Int) = cannabinoids[position]

  override fun getItemId(position: Int) = position.toLong()

  override fun getCount() = cannabinoids.size

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    // Reuses the recycled row when one is passed in, so a row is inflated only when none exists.
    val view = convertView ?: parent.inflate(R.layout.compose_review_dropdown_item, attach = false)
    view.findViewById<TextView>(android.R.id.text1).text = getItem(position).name
    return view
  }

  /**
   * Filtering returns empty results and publishing does nothing, so typing never narrows the list
   * and positions keep matching enum order.
   */
  override fun getFilter(): Filter = object: Filter() {
    override fun performFiltering(constraint: CharSequence) = FilterResults()
    override fun publishResults(constraint: CharSequence?, results: FilterResults?) = Unit
  }
}
