/*
 * Turns an Address into display text. format joins a street part and a city line with a newline or
 * a comma. A blank city line blanks the whole result, and a blank street part leaves only the city
 * line.
 */
package melvetix.mobile.models.dispensary

import kotlinx.serialization.Serializable
import melvetix.mobile.models.Coordinate

/**
 * A postal address; the coordinate is known only for some sources, such as a chosen place.
 */
@Serializable
data class Address(
    val address1: String = "",
    val address2: String = "",
    val city: String = "",
    val state: String = "",
    val postalCode: String = "",
    val country: String = "",
    val coordinate: Coordinate? = null,
) {
    companion object {
        val NONE = Address()
    }
}

enum class AddressLayout {
    SINGLE_LINE,
    TWO_LINES,
}

/**
 * Example: address1 "1 Main", city "Austin", state "TX", postalCode "78701" with SINGLE_LINE gives
 * "1 Main, Austin, TX 78701".
 */
fun Address.format(layout: AddressLayout, withStreet2: Boolean): String {
    val cityPlus = formatCityLine()
    if (cityPlus.isBlank()) {
        return ""
    }

    // When withStreet2 is false, address2 is dropped and address1 is used alone.
    val streetPlus = if (withStreet2) { formatStreetLine() } else {this.address1}

	if (streetPlus.isBlank())
		return cityPlus

	val delimiter = when (layout) {
		AddressLayout.TWO_LINES -> "\n"
		AddressLayout.SINGLE_LINE -> ", "
	}

	return "${streetPlus}${delimiter}${cityPlus}"
}

/**
 * address2 appears only after a non-blank address1, joined by a space.
 */
fun Address.formatStreetLine(): String {
	val street1 = this.address1
	if (street1.isBlank())
		return ""

	val street2 = this.address2
	if (street2.isBlank())
		return street1

	return "${street1} ${street2}"
}

fun Address.formatCityLine(): String {
	if (this.city.isBlank() || this.state.isBlank())
		return ""

	val postalCode = this.postalCode
	if (postalCode.isBlank())
		return "${this.city}, ${this.state}"

	return "${this.city}, ${this.state} ${postalCode}"
}
