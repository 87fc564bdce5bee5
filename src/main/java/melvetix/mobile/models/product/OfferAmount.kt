/*
 * Serializable pair of a label and its value, both kept as text.
 */
package melvetix.mobile.models.product

import kotlinx.serialization.Serializable

@Serializable
data class OfferAmount(val label: String, val value: String)
