/*
 * Turns a serializable value-and-unit size into display text. A size with no positive value or a
 * blank unit shows nothing, an "each" unit becomes a pack label, and any other unit is joined
 * directly to the value.
 */
package melvetix.mobile.models.menu

import kotlinx.serialization.Serializable

val MenuItemVariantSize.displayString
    get() =
        when {
            value <= 0.0 || unit.isBlank() -> ""
            unit == "each" -> renderEach()
            else -> value.toString() + unit
        }

fun MenuItemVariantSize.renderEach() =
    if (value == 1.0) {
        unit
    } else {
        val valueInt = value.toInt()
        // A whole value leaves no remainder. For example, 6.0 gives 6 % 6.0 = 0.0 and "pack of 6",
        // while 2.5 gives 2.0 and "pack of 2.5".
        val remainder = valueInt % value

        // Floor-style modulo: shift a non-zero remainder into the sign of the divisor
        val remainderToCheck = when {
            remainder != 0.0 && ((remainder < 0) != (value < 0)) -> {
                remainder + value
            }

            else -> remainder
        }

        if (remainderToCheck == 0.0) {
            "pack of $valueInt"
        } else {
            "pack of $value"
        }
    }

@Serializable
data class MenuItemVariantSize(
    val value: Double = 0.0,
    val unit: String = "",
)
