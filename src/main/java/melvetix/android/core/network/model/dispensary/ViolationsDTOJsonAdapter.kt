/*
 * Parses and writes the single-field violation object and falls back to the Kotlin default when
 * message is absent. A present message builds the object directly. An absent one goes through the
 * constructor's default-argument form, which is found by reflection once and then cached. A
 * bitmask passed to that constructor tells it which arguments to default.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViolationsDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ViolationsDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<ViolationsDTO>? = null

    override fun fromJson(reader: JsonReader): ViolationsDTO {
        // Bitmask for the default-argument constructor. A set bit 0, as in -1, means message takes
        // its default. Setting -2 clears only that bit, meaning the value was supplied.
        var constructorSignal = -1
        var messageField0: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    messageField0 = stringAdapter.fromJson(reader)
                    if (messageField0 == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                    constructorSignal = -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (constructorSignal == -2) {
            return ViolationsDTO(
                message = messageField0!!
            )
        } else {
            // Missing field: go through the synthetic constructor so the default value applies
            var localConstructor: Constructor<ViolationsDTO>? = constructorRef
            // Concurrent calls may each run the lookup, but they all find the same constructor,
            // and @Volatile makes the stored one visible to other threads.
            if (localConstructor == null) {
                localConstructor = ViolationsDTO::class.java
                    .getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // Here messageField0 is null and bit 0 of -1 is set, so the constructor ignores the
            // null and uses the empty-string default.
            return localConstructor.newInstance(
                messageField0, constructorSignal, null /* DefaultConstructorMarker */
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ViolationsDTO?) {
        // A null value is rejected outright; a nullable position needs the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    /**
     * 35 is the output length: 21 for the prefix, 13 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("ViolationsDTO")
        append(')')
    }
}
