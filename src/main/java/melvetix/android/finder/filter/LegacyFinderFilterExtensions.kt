package melvetix.android.finder.filter

import melvetix.android.core.model.finder.FinderSearchFilter
import melvetix.mobile.models.FilterOption

/**
 * keyName becomes the option key, title its name and keyValue its value.
 */
fun FinderSearchFilter.toFilterOption() = FilterOption(
  key = keyName,
  name = title,
  value = keyValue
)
