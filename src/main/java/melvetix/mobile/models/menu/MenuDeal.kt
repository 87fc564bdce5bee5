/*
 * Holds one menu deal as a serializable value. Every property has a default, so fields missing
 * from decoded data fall back to empty lists, empty strings, nulls or inactive, and both time
 * fields go through NullableNativeDateTimeSerializer.
 */
package melvetix.mobile.models.menu

import java.time.ZonedDateTime

import kotlinx.datetime.DayOfWeek
import kotlinx.serialization.Serializable

import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer
import melvetix.mobile.models.dispensary.Dispensary

/**
 * Optional numbers, the kind and the window stay null when absent rather than taking a placeholder
 * value.
 */
@Serializable
data class MenuDeal(
  val active: Boolean = false,
  val daysOfWeek: List<DayOfWeek> = listOf(),
  val discountedPrice: Double? = null,
  val dispensary: Dispensary = Dispensary.NONE,
  @Serializable(NullableNativeDateTimeSerializer::class)
  val endsAt: ZonedDateTime? = null,
  val id: Long = -1,
  val imageUrl: String = "",
  @Serializable(NullableNativeDateTimeSerializer::class)
  val startsAt: ZonedDateTime? = null,
  val title: String = "",
  val totalSavings: Long? = null,
  val categories: List<String> = listOf(),
  val applicableMenuTypes: List<MenuType> = listOf(),
  val buyQuantity: Int? = null,
  val getQuantity: Int? = null,
  val kind: MenuDealKind? = null,
  val limitPerOrder: Int? = null,
  val finePrint: String = "",
  val shortDisplayTitle: String = "",
  val discountLabel: String = "",
  val window: DealTimeWindow? = null,
) {
  companion object {
    /**
     * An all-defaults instance with id -1, inactive, and Dispensary.NONE.
     */
    val NONE = MenuDeal()
  }
}
