/*
 * Models one cart line as serializable data: a required MenuItem plus pricing, discount, package
 * and quantity fields, with createdAt read through NativeDateTimeSerializer.
 */
package melvetix.mobile.models.ordering

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NativeDateTimeSerializer
import melvetix.mobile.models.menu.MenuItem

/**
 * Only menuItem lacks a default, so input missing the other fields decodes with -1 ids, zeros,
 * empty strings, false or null.
 */
@Serializable
data class CartItem(
    @Serializable(with = NativeDateTimeSerializer::class)
    val createdAt: ZonedDateTime? = null,
    val discountAmount: Long? = null,
    val discountLabel: String = "",
    val displaySize: String = "",
    val id: Long = -1,
    val medical: Boolean = false,
    val menuItem: MenuItem,
    val packagePrice: Double = 0.0,
    val packageSize: String = "",
    val packageUnit: String = "",
    val price: Double = 0.0,
    val priceWithDiscounts: Double = 0.0,
    val quantity: Int = 0,
    val savings: Double = 0.0,
    val variantId: Long = -1,
)
