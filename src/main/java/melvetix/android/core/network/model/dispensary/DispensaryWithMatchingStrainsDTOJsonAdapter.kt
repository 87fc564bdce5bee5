/*
 * Turns a JSON object with the keys dispensary and matchedStrainNames into
 * DispensaryWithMatchingStrainsDTO and back, passing each value to a nested Moshi adapter.
 * fromJson records which keys it has seen in a bit mask. If both keys were present, it calls the
 * plain constructor. If either was missing, it calls a constructor found by reflection that fills
 * the missing fields with their defaults. That constructor is looked up once and kept in
 * constructorRef.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DispensaryWithMatchingStrainsDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<DispensaryWithMatchingStrainsDTO>() {

  private val options: JsonReader.Options = JsonReader.Options.of("dispensary", "matchedStrainNames")

  private val nullableDispensaryDTOAdapter: JsonAdapter<DispensaryDTO?> =
      moshi.adapter(DispensaryDTO::class.java, emptySet(), "dispensary")

  private val nullableListOfMatchedStrainDTOAdapter:
      JsonAdapter<List<DispensaryWithMatchingStrainsDTO.MatchedStrainDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          DispensaryWithMatchingStrainsDTO.MatchedStrainDTO::class.java), emptySet(),
          "matchedStrainNames")

  @Volatile
  private var constructorRef: Constructor<DispensaryWithMatchingStrainsDTO>? = null

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("DispensaryWithMatchingStrainsDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): DispensaryWithMatchingStrainsDTO {
      var dispensary: DispensaryDTO? = null
      var matchedStrainNames: List<DispensaryWithMatchingStrainsDTO.MatchedStrainDTO>? = null
      // Every bit starts set, and each key read clears its own bit: bit 0 for dispensary and bit 1
      // for matchedStrainNames. A key given as an explicit JSON null still counts as present.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            dispensary = nullableDispensaryDTOAdapter.fromJson(reader)
            mask0 = mask0 and 1.inv()
          }
          1 -> {
            matchedStrainNames = nullableListOfMatchedStrainDTOAdapter.fromJson(reader)
            mask0 = mask0 and 2.inv()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Only -4 has both bits 0 and 1 cleared, meaning both keys were read. A payload holding only
      // dispensary leaves the mask at -2, so the default path runs.
      return if (mask0 == -4) {
        DispensaryWithMatchingStrainsDTO(
            dispensary = dispensary,
            matchedStrainNames = matchedStrainNames,
        )
      } else {
        val localConstructor: Constructor<DispensaryWithMatchingStrainsDTO> =
            this.constructorRef ?:
                DispensaryWithMatchingStrainsDTO::class.java.getDeclaredConstructor(DispensaryDTO::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Bits still set in the mask tell this constructor which parameters take their declared
        // defaults; the trailing null fills the marker parameter.
        localConstructor.newInstance(
            dispensary,
            matchedStrainNames,
            mask0,
            null,
        )
      }
  }

  override fun toJson(writer: JsonWriter, value_: DispensaryWithMatchingStrainsDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dispensary")
    nullableDispensaryDTOAdapter.toJson(writer, value_.dispensary)
    writer.name("matchedStrainNames")
    nullableListOfMatchedStrainDTOAdapter.toJson(writer, value_.matchedStrainNames)
    writer.endObject()
  }
}
