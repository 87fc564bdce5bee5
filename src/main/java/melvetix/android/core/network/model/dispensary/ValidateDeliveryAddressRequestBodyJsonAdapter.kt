/*
 * Converts the JSON object that wraps a delivery address to and from
 * ValidateDeliveryAddressRequestBody using Moshi. Reading and writing handle only the outer
 * "customerAddress" key. The nested object goes to Moshi's adapter for
 * ValidateDeliveryAddressRequest, so every address field depends on that adapter.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateDeliveryAddressRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ValidateDeliveryAddressRequestBody>() {
    /**
     * Index 0 is the only match selectName can return here, and any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customerAddress")

    private val validateDeliveryAddressRequestAdapter:
            JsonAdapter<ValidateDeliveryAddressRequest> =
        moshi.adapter(
            ValidateDeliveryAddressRequest::class.java,
            emptySet(),
            "customerAddress",
        )

    override fun fromJson(reader: JsonReader): ValidateDeliveryAddressRequestBody {
        // Stays null until the key is read. The check after the loop therefore catches a missing
        // key, while an explicit JSON null is rejected as soon as it is read.
        var customerAddress: ValidateDeliveryAddressRequest? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    customerAddress = validateDeliveryAddressRequestAdapter.fromJson(reader)
                    if (customerAddress == null) {
                        throw Util.unexpectedNull("customerAddress", "customerAddress", reader)
                    }
                }
                -1 -> {
                    // An unknown key is dropped along with its whole value, nested objects
                    // included, so extra fields don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ValidateDeliveryAddressRequestBody(
            customerAddress = customerAddress ?: throw Util.missingProperty(
                "customerAddress",
                "customerAddress",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ValidateDeliveryAddressRequestBody?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("customerAddress")
        // The nested adapter writes the address object itself, giving the shape
        // {"customerAddress":{...}}.
        validateDeliveryAddressRequestAdapter.toJson(writer, value.customerAddress)
        writer.endObject()
    }

    override fun toString(): String {
        // 56 is the exact output length: 21 characters of prefix, 34 of type name and one
        // parenthesis.
        return StringBuilder(56).append("GeneratedJsonAdapter(")
            .append("ValidateDeliveryAddressRequestBody").append(')').toString()
    }
}
