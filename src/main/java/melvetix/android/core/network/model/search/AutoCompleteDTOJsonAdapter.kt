/*
 * Reads and writes AutoCompleteDTO as a JSON object with a single "suggestions" key. The list
 * itself goes through a Moshi adapter built for List<SuggestionDTO>.
 */
package melvetix.android.core.network.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AutoCompleteDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AutoCompleteDTO>() {
  /**
   * selectName returns 0 for "suggestions" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("suggestions")

  private val nullableListOfSuggestionDTOAdapter: JsonAdapter<List<SuggestionDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SuggestionDTO::class.java),
      emptySet(), "suggestions")

  /**
   * 37 is the initial capacity, the exact length of "GeneratedJsonAdapter(AutoCompleteDTO)": 21 +
   * 15 + 1 characters.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AutoCompleteDTO").append(')') }


  override fun fromJson(reader: JsonReader): AutoCompleteDTO {
    var suggestions: List<SuggestionDTO>? = null

    reader.beginObject()
    // Any other key is skipped, so extra fields never fail the read. A missing or null
    // "suggestions" leaves the list null, and a repeated key keeps the last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> suggestions = nullableListOfSuggestionDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AutoCompleteDTO(
        suggestions = suggestions
    )
  }

  override fun toJson(writer: JsonWriter, value_: AutoCompleteDTO?) {
    if (value_ == null) {
        // A null value is rejected here, so nullable writes need a nullSafe() wrapper.
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("suggestions")
    nullableListOfSuggestionDTOAdapter.toJson(writer, value_.suggestions)
    writer.endObject()
  }
}
