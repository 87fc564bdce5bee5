package melvetix.android.finder

import melvetix.android.core.model.finder.FinderSearchFilter
import melvetix.mobile.models.Sort

/**
 * Title becomes the sort label and keyValue its value.
 */
fun FinderSearchFilter.toSort() = Sort(
  label = title,
  value = keyValue
)
