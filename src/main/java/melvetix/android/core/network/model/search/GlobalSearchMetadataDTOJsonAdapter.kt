/*
 * Reads and writes GlobalSearchMetadataDTO with the same pattern as the hits adapter. It makes one
 * pass over the object keyed by an options table and keeps a two-bit mask of which keys appeared.
 * It then uses either the plain constructor or a cached Kotlin defaults constructor. Writing
 * always emits both names.
 */
package melvetix.android.core.network.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GlobalSearchMetadataDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GlobalSearchMetadataDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("relevanceOrder", "totalCount")

  private val nullableGlobalSearchMetadataRelevanceOrderDTOAdapter:
      JsonAdapter<GlobalSearchMetadataRelevanceOrderDTO?> =
      moshi.adapter(GlobalSearchMetadataRelevanceOrderDTO::class.java, emptySet(), "relevanceOrder")

  /**
   * The boxed Int type is used so a JSON null reads as a null totalCount instead of failing as a
   * primitive would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalCount")

  @Volatile
  private var constructorRef: Constructor<GlobalSearchMetadataDTO>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("GlobalSearchMetadataDTO").append(')') }

  override fun fromJson(reader: JsonReader): GlobalSearchMetadataDTO {
    var relevanceOrder: GlobalSearchMetadataRelevanceOrderDTO? = null
    var totalCount: Int? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          relevanceOrder = nullableGlobalSearchMetadataRelevanceOrderDTOAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
        1 -> {
          totalCount = nullableIntAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
      }
    }
    reader.endObject()
    // -4 means bits 1 and 2 were both cleared, so both keys were present. An object with only
    // relevanceOrder leaves the mask at -2 and uses the reflective path.
    if (mask == -4) {
      @Suppress("UNCHECKED_CAST")
      return GlobalSearchMetadataDTO(
        relevanceOrder = relevanceOrder,
        totalCount = totalCount,
      )
    } else {
      // Parameter types must match the declared ones exactly: the nullable Int is looked up as the
      // boxed class, followed by the primitive int mask and the marker. A mismatch makes
      // getDeclaredConstructor throw NoSuchMethodException.
      val localConstructor = this.constructorRef ?:
          GlobalSearchMetadataDTO::class.java.getDeclaredConstructor(
          GlobalSearchMetadataRelevanceOrderDTO::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          relevanceOrder,
          totalCount,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GlobalSearchMetadataDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("relevanceOrder")
    nullableGlobalSearchMetadataRelevanceOrderDTOAdapter.toJson(writer, value_.relevanceOrder)
    writer.name("totalCount")
    nullableIntAdapter.toJson(writer, value_.totalCount)
    writer.endObject()
  }
}
