/*
 * Holds one line of a bag: a menu item, its quantity and package details, each optional and
 * defaulting to null.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Properties are var, so they can change after parsing, and equals and hashCode follow their
 * current values.
 */
@JsonClass(generateAdapter = true)
data class BagItemDTO(
    var id: Long? = null,
    var createdAt: ZonedDateTime? = null,
    var menuItemId: Long? = null,
    var quantity: Int? = null,
    var packageUnit: String? = null,
    var packageSize: Double? = null,
    var packagePrice: Double? = null,
    var menuItemData: DispensaryItemDTO? = null
)
