/*
 * Serializable pairing of an optional menu deal with its cart items, a progress value and text.
 */
package melvetix.mobile.models.ordering

import kotlinx.serialization.Serializable
import melvetix.mobile.models.menu.MenuDeal

@Serializable
data class DealGroup(
    val deal: MenuDeal?,
    val cartItems: List<CartItem> = listOf(),
    val progress: Float,
    val progressText: String
)
