/*
 * Converts StrainAttributeDTO to and from a five-key JSON object. One String adapter serves name,
 * icon and description, and separate Long and Float adapters serve votes and score. fromJson fills
 * local variables as keys arrive, tracks which keys were present in a bit mask and skips unknown
 * keys. It calls the constructor directly when all five keys appeared, and otherwise calls the
 * default-argument constructor with the mask. toJson rejects a null value and writes the keys in
 * declaration order.
 */
package melvetix.android.core.network.model.stevo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StrainAttributeDTOJsonAdapter(moshi: Moshi) : JsonAdapter<StrainAttributeDTO>() {
  /**
   * This key order fixes the indices 0 to 4 that fromJson matches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("name", "icon", "votes", "score", "description")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * javaObjectType asks for the boxed type, whose adapter accepts JSON null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "votes")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "score")

  @Volatile
  private var constructorRef: Constructor<StrainAttributeDTO>? = null

  /**
   * Whether null fields appear in the output depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: StrainAttributeDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("votes")
    nullableLongAdapter.toJson(writer, value_.votes)
    writer.name("score")
    nullableFloatAdapter.toJson(writer, value_.score)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): StrainAttributeDTO {
    var name: String? = null
    var icon: String? = null
    var votes: Long? = null
    var score: Float? = null
    var description: String? = null
    // Bits 0 to 4 stand for name, icon, votes, score and description. A key clears its bit even
    // when its value is JSON null.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          // Mark field as present
          _mask0 = _mask0 and 0x1.inv()
        }
        1 -> {
          icon = nullableStringAdapter.fromJson(reader)
          // Mark field as present
          _mask0 = _mask0 and 0x2.inv()
        }
        2 -> {
          votes = nullableLongAdapter.fromJson(reader)
          // Mark field as present
          _mask0 = _mask0 and 0x4.inv()
        }
        3 -> {
          score = nullableFloatAdapter.fromJson(reader)
          // Mark field as present
          _mask0 = _mask0 and 0x8.inv()
        }
        4 -> {
          description = nullableStringAdapter.fromJson(reader)
          // Mark field as present
          _mask0 = _mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has the low five bits clear, meaning every key was seen. If only name and votes
    // are present, the mask is -1 and ~1 and ~4 = -6, so icon, score and description take their
    // defaults.
    if (_mask0 == 0xffffffe0.toInt()) {
      // All fields present, use constructor directly
      return StrainAttributeDTO(
          name = name,
          icon = icon,
          votes = votes,
          score = score,
          description = description
      )
    }
    // Reflectively invoke the synthetic constructor so defaults apply to missing fields
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<StrainAttributeDTO> =
        this.constructorRef ?:
        StrainAttributeDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Long::class.javaObjectType, Float::class.javaObjectType, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caching skips reflection on later calls. A race between threads only repeats the lookup
        // and stores an equal constructor.
        this.constructorRef = it
      }
    return localConstructor.newInstance(
      name,
      icon,
      votes,
      score,
      description,
      _mask0,
      null
    )
  }

  /**
   * 40 is the exact length of the resulting string.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("StrainAttributeDTO").append(')')
    }
}
