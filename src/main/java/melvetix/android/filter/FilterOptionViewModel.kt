package melvetix.android.filter

import melvetix.android.core.ext.contains
import melvetix.mobile.models.FilterOption

/** The strain filter groups of effects to look for and effects to avoid. */
private const val GROUP_ID_INCLUDE = "top_strain_negatives"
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
