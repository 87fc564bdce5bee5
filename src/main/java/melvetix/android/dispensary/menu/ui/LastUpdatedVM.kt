/*
 * Holds the menu's last-update time and an alignment flag, and formats the time as a relative span
 * inside a localized string.
 */
package melvetix.android.dispensary.menu.ui

import java.time.ZonedDateTime
import melvetix.android.core.ResourceProvider
import melvetix.android.core.ext.toRelativeTimeSpan
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.dispensary.R

data class LastUpdatedVM(
  private val lastMenuUpdate: ZonedDateTime,
  val floatRight: Boolean = false
) : MappingModel<LastUpdatedVM> {

  fun getLastUpdatedAt(resourceProvider: ResourceProvider): String {
    return resourceProvider.getString(
      R.string.menu_updated_at_format,
      formatLastMenuUpdatedAt()
    )
  }

  private fun formatLastMenuUpdatedAt(): String {
    return lastMenuUpdate.toRelativeTimeSpan()
  }

  override fun areContentsTheSame(otherItem: LastUpdatedVM) = this == otherItem

  /**
   * Any two LastUpdatedVM instances count as the same item. Changes are therefore caught only by
   * areContentsTheSame, which compares both fields through data-class equality.
   */
  override fun areItemsTheSame(otherItem: LastUpdatedVM) = true
}
