/*
 * Wraps a numeric range as a menu filter option, reading its bounds as floats and building the
 * label through the formatter.
 */
package melvetix.android.core.model.menu.filter.impl

import melvetix.android.core.model.filter.FilterOption
import melvetix.android.core.model.menu.filter.MenuFilterSortOption
import kotlin.ranges.ClosedRange

data class MenuFilterRangeOption(
  override val groupKey: String,
  override val value: ClosedRange<*>,
  override val badge: String = "",
  val valueFormatter: (Float) -> Any,

  override val isEnabled: Boolean = true,
  override val sortOrder: Int = 0
) : MenuFilterSortOption<ClosedRange<*>> {

  /**
   * The range bounds must be Numbers or the cast throws; for 1..5, min is 1.0 and max is 5.0.
   */
  val min: Float
    get() = (value.start as Number).toFloat()

  val max: Float
    get() = (value.endInclusive as Number).toFloat()

  override val label: String
    get() {
      val rangeStart = valueFormatter(min)
      val rangeEnd = valueFormatter(max)
      return "$rangeStart - $rangeEnd"
    }

  override fun toFilterOption(): FilterOption {
    // The value joins the raw float bounds, for example 0.0-28.5, while the label uses the
    // formatted ones.
    return FilterOption(groupKey, label, "$min-$max", badge, isEnabled, sortOrder)
  }
}
