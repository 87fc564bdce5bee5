/*
 * Converts FavoriteStrainsResponseDTO to and from JSON through a single "strains" key, whose list
 * is handled by an adapter taken from the Moshi instance. fromJson records in a bit mask whether
 * the key appeared. It then calls either the primary constructor or the reflective
 * default-argument constructor, which is cached in a volatile field across calls.
 */
package melvetix.android.core.network.model.user.favorites

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import melvetix.android.core.network.model.stevo.StrainDTO
import java.lang.reflect.Constructor

class FavoriteStrainsResponseDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FavoriteStrainsResponseDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("strains")

  private val nullableListOfNullableStrainDTOAdapter: JsonAdapter<List<StrainDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      StrainDTO::class.java), emptySet(), "strains")

  @Volatile
  private var constructorRef: Constructor<FavoriteStrainsResponseDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(FavoriteStrainsResponseDTO)"

  override fun fromJson(reader: JsonReader): FavoriteStrainsResponseDTO {
    var strains: List<StrainDTO>? = null
    // Each set bit marks a parameter not yet read; bit 0 is strains, and it is cleared once the
    // key is read, even when its value is null.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          strains = nullableListOfNullableStrainDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields do not make
          // parsing fail.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return FavoriteStrainsResponseDTO(
        strains = strains,
      )
    } else {
      // For {} mask0 stays -1, leaving bit 0 set, so the default-argument constructor receives the
      // mask and applies the default of null; two first calls racing may each look the constructor
      // up, which only repeats the cache write.
      val localConstructor: Constructor<FavoriteStrainsResponseDTO> = this.constructorRef ?:
          FavoriteStrainsResponseDTO::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
        strains,
        mask0,
        null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FavoriteStrainsResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("strains")
    nullableListOfNullableStrainDTOAdapter.toJson(writer, value_.strains)
    writer.endObject()
  }
}
