/*
 * Converts TrendingRegionalStrainsDTO to and from a JSON object with one data key holding a list
 * of StrainDTO. Because that property has a default, fromJson records in a bit mask whether the
 * key appeared. If it did, the public constructor is called directly; if not, a defaults
 * constructor found by reflection is called so that the declared default applies.
 */
package melvetix.android.core.network.model.strain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import melvetix.android.core.network.model.stevo.StrainDTO

class TrendingRegionalStrainsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<TrendingRegionalStrainsDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableListOfStrainDTOAdapter: JsonAdapter<List<StrainDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StrainDTO::class.java), emptySet(),
      "data")

  /**
   * Caches the defaults constructor after the first lookup; concurrent first calls may each look
   * it up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<TrendingRegionalStrainsDTO>? = null

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("TrendingRegionalStrainsDTO").append(')') }

  public override fun fromJson(reader: JsonReader): TrendingRegionalStrainsDTO? {
    var data: List<StrainDTO>? = null
    // Bit 0 set means data was not seen and clearing it marks the key present, so input
    // {"data":null} gives -2 while {} keeps -1 and takes the reflective path.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableListOfStrainDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xFFFFFFFE.toInt()) {
      // All parameters with defaults are set
      return TrendingRegionalStrainsDTO(
          data = data
      )
    }
    // The parameter types are the property type, the int mask and the marker type, matching the
    // three arguments passed to newInstance below.
    val constructorRef = this.constructorRef ?: TrendingRegionalStrainsDTO::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
        this.constructorRef = it }
    return constructorRef.newInstance(
        data,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TrendingRegionalStrainsDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfStrainDTOAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
