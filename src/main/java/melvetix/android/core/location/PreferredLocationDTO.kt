/*
 * Holds a preferred location as coordinates plus name and address strings, and pairs it with a
 * hand-written KSerializer in the companion object. The serializer describes eight elements in a
 * fixed order and writes them all in that order. It reads them back by element index, so the
 * descriptor, serialize and deserialize must keep the same index-to-field mapping.
 */
package melvetix.android.core.location

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import melvetix.mobile.models.Coordinate

/**
 * A data transfer object for the preferred location.
 */
@Serializable
data class PreferredLocationDTO(
    val latitude: Double = Coordinate.NONE.latitude,
    val longitude: Double = Coordinate.NONE.longitude,
    val name: String = "",
    val city: String = "",
    val state: String = "",
    val stateShortName: String = "",
    val zip: String = "",
    val country: String = ""
) {
    /**
     * The companion object is itself the serializer, and its descriptor indices 0 to 7 are the
     * contract that both directions share.
     */
    companion object : KSerializer<PreferredLocationDTO> {
        private const val serialName = "PreferredLocationDTOSerializer"

        // Element order differs from the constructor: "state" is the last element.
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor(serialName) {
            element("latitude", PrimitiveSerialDescriptor(serialName, PrimitiveKind.DOUBLE))
            element("longitude", PrimitiveSerialDescriptor(serialName, PrimitiveKind.DOUBLE))
            element("name", PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING))
            element("city", PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING))
            element("stateShortName", PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING))
            element("zip", PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING))
            element("country", PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING))
            element("state", PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING))
        }

        /**
         * Starts every field at the constructor default, so any element absent from the input
         * keeps its default. For example, input carrying only latitude and city gets its longitude
         * from Coordinate.NONE and empty strings for the other fields.
         */
        override fun deserialize(decoder: Decoder): PreferredLocationDTO {
            val composite = decoder.beginStructure(descriptor)
            var latitude = Coordinate.NONE.latitude
            var longitude = Coordinate.NONE.longitude
            var name = ""
            var city = ""
            var state = ""
            var stateShortName = ""
            var zip = ""
            var country = ""
            // Loops until the decoder reports DECODE_DONE and ends the structure before building
            // the object. Elements may arrive in any order because each is matched by its index.
            while (true) {
                val index = composite.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) {
                    composite.endStructure(descriptor)
                    // Passes values by position in constructor order, where state comes before
                    // stateShortName, unlike the element order.
                    return PreferredLocationDTO(latitude, longitude, name, city, state, stateShortName, zip, country)
                }
                when (index) {
                    0 -> latitude = composite.decodeDoubleElement(descriptor, index)
                    1 -> longitude = composite.decodeDoubleElement(descriptor, index)
                    2 -> name = composite.decodeStringElement(descriptor, index)
                    3 -> city = composite.decodeStringElement(descriptor, index)
                    // Index 4 is stateShortName and index 7 is state, matching the descriptor
                    // rather than the constructor order.
                    4 -> stateShortName = composite.decodeStringElement(descriptor, index)
                    5 -> zip = composite.decodeStringElement(descriptor, index)
                    6 -> country = composite.decodeStringElement(descriptor, index)
                    7 -> state = composite.decodeStringElement(descriptor, index)
                    else -> {}
                }
            }
        }

        /**
         * Writes all eight elements every time, defaults included, using the same indices that
         * deserialize matches on. Changing an index on one side without the other would put a
         * value into the wrong field.
         */
        override fun serialize(encoder: Encoder, value: PreferredLocationDTO) {
            val composite = encoder.beginStructure(descriptor)
            composite.encodeDoubleElement(descriptor, 0, value.latitude)
            composite.encodeDoubleElement(descriptor, 1, value.longitude)
            composite.encodeStringElement(descriptor, 2, value.name)
            composite.encodeStringElement(descriptor, 3, value.city)
            composite.encodeStringElement(descriptor, 4, value.stateShortName)
            composite.encodeStringElement(descriptor, 5, value.zip)
            composite.encodeStringElement(descriptor, 6, value.country)
            composite.encodeStringElement(descriptor, 7, value.state)
            composite.endStructure(descriptor)
        }
    }
}
