package melvetix.android.finder

import melvetix.android.core.model.finder.FinderSearchFilter
import melvetix.mobile.models.Sort

/**
 * Title becomes the sort name and keyValue the id; direction is always left empty.
 */
fun FinderSearchFilter.toSort() = Sort(
  name = title,
  direction = "",
  id = keyValue
)
