/*
 * Reads and writes a delivery address as a flat JSON object with four string fields and two
 * numeric coordinates, all required. While keys arrive in any order, each value is held in a
 * nullable local and checked once the object ends. A JSON null fails at once, but an absent key
 * fails only after the whole object has been read. Writing always emits all six keys in one fixed
 * order.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateDeliveryAddressRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ValidateDeliveryAddressRequest>() {
    /**
     * Each name's position is the number selectName returns, so the branches in fromJson must
     * follow this order: 0 is city and 5 is longitude.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city", "state", "country",
        "postalCode", "latitude", "longitude")

    /**
     * This one string adapter serves all four text fields, just as the double adapter below serves
     * both coordinates.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "city")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): ValidateDeliveryAddressRequest {
        var city: String? = null
        var state: String? = null
        var country: String? = null
        var postalCode: String? = null
        var latitude: Double? = null
        // Null means "not yet seen", and if a key appears twice the later value replaces the
        // earlier one.
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    city = stringAdapter.fromJson(reader)
                    if (city == null) {
                        throw Util.unexpectedNull("city", "city", reader)
                    }
                }
                1 -> {
                    state = stringAdapter.fromJson(reader)
                    if (state == null) {
                        throw Util.unexpectedNull("state", "state", reader)
                    }
                }
                2 -> {
                    country = stringAdapter.fromJson(reader)
                    if (country == null) {
                        throw Util.unexpectedNull("country", "country", reader)
                    }
                }
                3 -> {
                    postalCode = stringAdapter.fromJson(reader)
                    if (postalCode == null) {
                        throw Util.unexpectedNull("postalCode", "postalCode", reader)
                    }
                }
                4 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    if (latitude == null) {
                        throw Util.unexpectedNull("latitude", "latitude", reader)
                    }
                }
                5 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    if (longitude == null) {
                        throw Util.unexpectedNull("longitude", "longitude", reader)
                    }
                }
                -1 -> {
                    // Unrecognised keys and their values are skipped, so a payload with extra
                    // fields still parses.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis checks run in argument order and throw on the first field still null. For an
        // object lacking both state and latitude, the error names state.
        return ValidateDeliveryAddressRequest(
            city = city ?: throw Util.missingProperty("city",
            "city", reader),
            state = state ?: throw Util.missingProperty("state",
            "state", reader),
            country = country ?: throw Util.missingProperty("country",
            "country", reader),
            postalCode = postalCode ?: throw Util.missingProperty("postalCode",
            "postalCode", reader),
            latitude = latitude ?: throw Util.missingProperty("latitude",
            "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude",
            "longitude", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ValidateDeliveryAddressRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field can be written without a null check because the class's non-null types
        // guarantee a value for each.
        writer.beginObject()
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value.postalCode)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }

    /**
     * The capacity of 52 equals the output length: 21 for the prefix, 30 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(")
            append("ValidateDeliveryAddressRequest")
            append(')')
        }
}
