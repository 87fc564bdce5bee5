/*
 * Builds a chip for a single selected filter option, labelling it with a resource-string prefix
 * for three known group ids and with a capitalised title otherwise.
 */
package melvetix.android.filter

import melvetix.android.core.ResourceProvider
import melvetix.mobile.models.FilterOption

private const val GROUP_ID_EFFECT_TO_AVOID = "top_strain_negatives_excluded"

private const val GROUP_ID_THC = "thc_content"

private const val GROUP_ID_CBD = "cbd_content"

class FilterOptionChipViewModel(
  val filter: FilterOption,
  private val resourceProvider: ResourceProvider,
) : FilterChipViewModel {
  /**
   * Joins group id, title and value with dots, so group thc_content, title High and value 3 give
   * thc_content.High.3.
   */
  override val id: String = "${filter.groupId}.${filter.title}.${filter.value}"

  override val label: String
    get() = when (filter.groupId) {
      GROUP_ID_EFFECT_TO_AVOID -> {
        resourceProvider.getString(R.string.avoid_prefix, filter.title.lowercase())
      }

      GROUP_ID_THC -> {
        resourceProvider.getString(R.string.thc_prefix, filter.title.lowercase())
      }

      GROUP_ID_CBD -> {
        resourceProvider.getString(R.string.cbd_prefix, filter.title.lowercase())
      }

      else -> {
        // Lowercases the title, then capitalises the first letter, so "SLEEPY" becomes "Sleepy".
        filter.title.lowercase().replaceFirstChar { firstChar ->
          if (firstChar.isLowerCase()) firstChar.titlecase() else firstChar.toString()
        }
      }
    }
}
