/*
 * Reads and writes the search response object with two keys, passing each nested value to the
 * adapter that Moshi supplies for its type. fromJson records which keys arrived in a two-bit mask.
 * It calls the constructor directly when both keys arrived, and otherwise calls a cached reflected
 * constructor that applies the defaults.
 */
package melvetix.android.core.network.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GlobalSearchResultsDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<GlobalSearchResultsDTO>() {
  /**
   * Index 0 is hits and index 1 is metadata, which match the when branches and mask bits in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hits", "metadata")

  /**
   * Nested adapters are fetched from Moshi once, when this adapter is built, and then reused for
   * every call.
   */
  private val nullableGlobalSearchHitsDTOAdapter: JsonAdapter<GlobalSearchHitsDTO?> =
      moshi.adapter(GlobalSearchHitsDTO::class.java, emptySet(), "hits")

  private val nullableGlobalSearchMetadataDTOAdapter: JsonAdapter<GlobalSearchMetadataDTO?> =
      moshi.adapter(GlobalSearchMetadataDTO::class.java, emptySet(), "metadata")

  @Volatile
  private var constructorRef: Constructor<GlobalSearchResultsDTO>? = null

  public override fun toJson(writer: JsonWriter, value_: GlobalSearchResultsDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hits")
    nullableGlobalSearchHitsDTOAdapter.toJson(writer, value_.hits)
    writer.name("metadata")
    nullableGlobalSearchMetadataDTOAdapter.toJson(writer, value_.metadata)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GlobalSearchResultsDTO").append(')') }

  public override fun fromJson(reader: JsonReader): GlobalSearchResultsDTO? {
    var hits: GlobalSearchHitsDTO? = null
    var metadata: GlobalSearchMetadataDTO? = null
    // Bit 0 tracks hits and bit 1 tracks metadata; each bit stays set until its key is read, even
    // when the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader positioned on the next key.
          reader.skipValue()
        }
        0 -> {
          hits = nullableGlobalSearchHitsDTOAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          metadata = nullableGlobalSearchMetadataDTOAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits were cleared. An object holding only "hits" leaves mask0 at
    // 0xfffffffd, so it goes to the reflective path.
    if (mask0 == 0xfffffffc.toInt()) {
      return GlobalSearchResultsDTO(
          hits = hits,
          metadata = metadata
      )
    }
    // The constructor lookup runs only until one succeeds; afterwards constructorRef is reused.
    val localConstructorRef = constructorRef
    val localConstructor: Constructor<GlobalSearchResultsDTO> =
        localConstructorRef ?:
        GlobalSearchResultsDTO::class.java.getDeclaredConstructor(GlobalSearchHitsDTO::class.java,
            GlobalSearchMetadataDTO::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(
        hits,
        metadata,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }
}
