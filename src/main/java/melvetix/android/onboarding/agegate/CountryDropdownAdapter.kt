/*
 * Supplies a list of countries to a dropdown view and shows each country's name in the platform's
 * simple dropdown row layout. Assigning countries replaces the whole list and calls
 * notifyDataSetChanged so the dropdown redraws. Every position indexes straight into that list.
 */
package melvetix.android.onboarding.agegate

import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView

import melvetix.android.core.locale.Country
import melvetix.android.core.ui.botanic.BotanicDropdownView
import melvetix.android.core.ui.ext.inflate

class CountryDropdownAdapter : BotanicDropdownView.BotanicDropdownAdapter() {

    var countries: List<Country> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getDisplayString(position: Int): String {
        return countries[position].name
    }

    /**
     * Reuses convertView when one is given and otherwise inflates a new row from parent, then
     * writes the name into that layout's text1 view.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = with(parent) {
        val view = convertView
            ?: inflate(android.R.layout.simple_spinner_dropdown_item)

        val label = view.findViewById<TextView>(android.R.id.text1)

        label.text = getDisplayString(position)

        return view
    }

    override fun getItem(position: Int): Country = countries[position]
    /**
     * Ids are list positions, so the same id can belong to a different country after countries is
     * reassigned.
     */
    override fun getItemId(position: Int): Long = position.toLong()
    override fun getCount(): Int = countries.size

    override fun getFilter(): Filter {
        // Returns the shared NO_FILTER instance rather than a filter built from countries.
        return BotanicDropdownView.BotanicDropdownAdapter.NO_FILTER
    }
}
