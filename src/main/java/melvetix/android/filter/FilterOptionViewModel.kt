package melvetix.android.filter

import melvetix.android.core.ext.contains
import melvetix.mobile.models.FilterOption

/** Group ids of the paired include and avoid effect filters, which turn each other's option off. */
private const val GROUP_ID_INCLUDE = "top_strain_effects_included"
private const val GROUP_ID_AVOID = "top_strain_negatives_excluded"

interface FilterOptionViewModel {

  val filterOption: FilterOption

  val selectedOptions: Collection<FilterOption>

  val title: String

  // avoid-toggle functionality. When Avoid filter is toggled, Include filter should be disabled and
  // opposite.
  val isEnabled: Boolean
    get() =
      when (filterOption.groupId) {
        // An include option is disabled while the avoid option with the same value is selected,
        // and the reverse below.
        GROUP_ID_INCLUDE -> {
          !selectedOptions.contains { option ->
            (option.groupId == GROUP_ID_AVOID) &&
              (option.value == filterOption.value)
          }
        }

        GROUP_ID_AVOID -> {
          !selectedOptions.contains { option ->
            (option.groupId == GROUP_ID_INCLUDE) &&
              (option.value == filterOption.value)
          }
        }

        else -> {
          // Other groups keep the option's own flag, whatever is selected.
          filterOption.isEnabled
        }
      }
}
