/*
 * Converts ResponseCollectionDTO to and from JSON for one item type, which is fixed when the
 * adapter is built. The constructor takes that type from the types array and looks up a list
 * adapter for it and an adapter for the metadata. fromJson reads the object's keys in any order
 * into locals and builds the DTO only once both required fields have been seen. toJson writes the
 * two fields back in a fixed order.
 */
package melvetix.android.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

public class ResponseCollectionDTOJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>,
) : JsonAdapter<ResponseCollectionDTO<T>>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "metadata")

  private val listOfTNullableAnyAdapter: JsonAdapter<List<T>>

  private val responseCollectionMetadataDTOAdapter:
      JsonAdapter<ResponseCollectionMetadataDTO>

  init {
    // Exactly one type argument is required, for example [VoteResultDTO] for
    // ResponseCollectionDTO<VoteResultDTO>; any other count fails here.
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }


    // Builds List<T> from that argument so the item adapter is looked up once, not on every parse.
    val parameterizedType = Types.newParameterizedType(List::class.java, types[0])
    listOfTNullableAnyAdapter = moshi.adapter(parameterizedType, emptySet(), "data")


    responseCollectionMetadataDTOAdapter =
        moshi.adapter<ResponseCollectionMetadataDTO>(ResponseCollectionMetadataDTO::class.java,
        emptySet(), "metadata")
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ResponseCollectionDTO)"

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): ResponseCollectionDTO<T> {
    var data: List<T>? = null
    var metadata: ResponseCollectionMetadataDTO? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key that is not listed; a
      // repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails at once with a JsonDataException.
        0 -> data = listOfTNullableAnyAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        1 -> metadata = responseCollectionMetadataDTOAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("metadata", "metadata", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys can only be detected here, after the whole object has been read.
    return ResponseCollectionDTO<T>(
      data = data ?: throw Util.missingProperty("data_", "data", reader),
      metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ResponseCollectionDTO<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfTNullableAnyAdapter.toJson(writer, value_.data)
    writer.name("metadata")
    responseCollectionMetadataDTOAdapter.toJson(writer, value_.metadata)
    writer.endObject()
  }
}
