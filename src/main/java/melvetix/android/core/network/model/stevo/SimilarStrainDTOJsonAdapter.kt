/*
 * Reads and writes SimilarStrainDTO as a JSON object with the keys "strain" and "tag", passing
 * each value to an adapter taken from the Moshi instance. fromJson matches keys by their position
 * in options and records which keys appeared in a bit mask. It then builds the object either
 * directly or through the Kotlin default-argument constructor. toJson needs a non-null value and
 * writes both keys in a fixed order. The only state kept between calls is the constructor, which
 * is looked up once and cached.
 */
package melvetix.android.core.network.model.stevo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SimilarStrainDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SimilarStrainDTO>() {
  /**
   * The order here sets what selectName returns: 0 for strain, 1 for tag.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("strain", "tag")

  private val nullableStrainDTOAdapter: JsonAdapter<StrainDTO?> =
      moshi.adapter(StrainDTO::class.java, emptySet(), "strain")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "tag")

  @Volatile
  private var constructorRef: Constructor<SimilarStrainDTO>? = null

  public override fun toJson(writer: JsonWriter, value_: SimilarStrainDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("strain")
    nullableStrainDTOAdapter.toJson(writer, value_.strain)
    writer.name("tag")
    nullableStringAdapter.toJson(writer, value_.tag)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): SimilarStrainDTO {
    var strain: StrainDTO? = null
    var tag: String? = null
    // Every bit starts set, and each key that is seen clears its bit, so a bit left set means that
    // argument takes its default.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          strain = nullableStrainDTOAdapter.fromJson(reader)
          // Mark field as present
          _mask0 = _mask0 and 0x1.inv()
        }
        1 -> {
          tag = nullableStringAdapter.fromJson(reader)
          // Mark field as present
          _mask0 = _mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both low bits cleared gives 0xfffffffc. If only "tag" arrives, the mask is -1 and ~2 = -3,
    // so bit 0 stays set and strain falls back to its default.
    if (_mask0 == 0xfffffffc.toInt()) {
      // All fields present, use constructor directly
      return SimilarStrainDTO(strain, tag)
    }
    // Reflectively invoke the synthetic constructor so defaults apply to missing fields
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<SimilarStrainDTO> =
        this.constructorRef ?:
        SimilarStrainDTO::class.java.getDeclaredConstructor(StrainDTO::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return localConstructor.newInstance(
      strain,
      tag,
      _mask0,
      null
    )
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SimilarStrainDTO").append(')')
    }
}
