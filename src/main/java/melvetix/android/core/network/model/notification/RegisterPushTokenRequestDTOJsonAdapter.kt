/*
 * Converts RegisterPushTokenRequestDTO to and from a JSON object with the keys token, platform and
 * interests. fromJson reads the keys in any order into locals and records in a bit mask which
 * defaulted fields arrived. It then builds the DTO through its primary constructor, or, if one of
 * those fields was absent, through the Kotlin defaults constructor, which it finds by reflection
 * and caches in constructorRef. toJson writes the three keys back in a fixed order.
 */
package melvetix.android.core.network.model.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterPushTokenRequestDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterPushTokenRequestDTO>() {
  /**
   * The index order here is what selectName returns below: 0 for token, 1 for platform, 2 for
   * interests.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "platform", "interests")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "interests")

  /**
   * Caches the reflective constructor lookup across calls; it is volatile so a lookup made on one
   * thread is seen by others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RegisterPushTokenRequestDTO>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("RegisterPushTokenRequestDTO").append(')')
    }

  override fun fromJson(reader: JsonReader): RegisterPushTokenRequestDTO {
    var token: String? = null
    var platform: String? = null
    var interests: List<String>? = null
    // Bit 1 is platform and bit 2 is interests, matching their constructor parameter positions;
    // token has no default, so bit 0 stays set.
    var mask: Int = 0b11111111111111111111111111111111.toInt()

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped by both name and value, so extra fields do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // token has no default value, so it leaves the mask untouched
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
        }

        1 -> {
          platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
          mask = mask and 0b11111111111111111111111111111101.toInt()
        }

        2 -> {
          interests = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0b11111111111111111111111111111011.toInt()
        }

        else -> {}
      }
    }
    reader.endObject()

    // temp local for accessing constructorRef
    @Suppress("NAME_SHADOWING") var constructorRef: Constructor<RegisterPushTokenRequestDTO>? = constructorRef
    // Bits 1 and 2 both cleared means both defaulted fields arrived. Example:
    // {"token":"a","platform":"b"} leaves the mask at ...11111101, so the defaults constructor
    // fills in interests.
    return if (mask == 0b11111111111111111111111111111001.toInt()) {
      // platform is non-null here because the mask proves it was read, and that read rejects null.
      RegisterPushTokenRequestDTO(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        platform = platform!!,
        interests = interests,
      )
    } else {
      if (constructorRef == null) {
        @Suppress("DEPRECATION")
        constructorRef = RegisterPushTokenRequestDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      val constructor: Constructor<RegisterPushTokenRequestDTO> = constructorRef
      constructor.newInstance(
        token ?: throw Util.missingProperty("token", "token", reader),
        platform,
        interests,
        mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RegisterPushTokenRequestDTO?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("interests")
    nullableListOfStringAdapter.toJson(writer, value_.interests)
    writer.endObject()
  }
}
