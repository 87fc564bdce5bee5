/*
 * Builds the display text for one menu filter chip on every read of label: the groups
 * top_strain_negatives_excluded, thc and cbd put the lowercased option label into a localized
 * prefix string, and any other group shows the label lowercased with only its first character
 * title-cased.
 */
package melvetix.android.dispensary.menu

import melvetix.android.core.ResourceProvider
import melvetix.android.dispensary.R
import melvetix.mobile.models.menu.MenuFilterOption

internal class MenuFilterChipViewModel(
  val filter: MenuFilterOption,
  private val resourceProvider: ResourceProvider
) {
  val label: String
    get() = when {
      filter.groupKey == "top_strain_negatives_excluded" -> {
        resourceProvider.getString(R.string.avoid_prefix, filter.label.lowercase())
      }

      filter.groupKey == "thc" -> {
        resourceProvider.getString(R.string.thc_prefix, filter.label.lowercase())
      }

      filter.groupKey == "cbd" -> {
        resourceProvider.getString(R.string.cbd_prefix, filter.label.lowercase())
      }

      else -> {
        // For example, "SATIVA HYBRID" becomes "Sativa hybrid".
        filter.label.lowercase().replaceFirstChar {
          if (it.isLowerCase()) it.titlecase() else it.toString()
        }
      }
    }
}
