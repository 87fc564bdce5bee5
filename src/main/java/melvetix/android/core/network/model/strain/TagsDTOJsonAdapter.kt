/*
 * Reads and writes TagsDTO as a JSON object holding six lists of TagItemDTO. A single adapter
 * built for List<TagItemDTO> handles every list, and each element goes through the TagItemDTO
 * adapter that Moshi resolves for that element type. fromJson rejects a key whose value is JSON
 * null as soon as it is read. After the object ends, it rejects any of the six keys that never
 * appeared, so a returned TagsDTO always has all six lists. toJson writes the six keys in a fixed
 * order.
 */
package melvetix.android.core.network.model.strain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TagsDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TagsDTO>() {
  /**
   * The order of names here gives the indexes 0 to 5 that fromJson matches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categories", "conditions",
      "effects", "flavors", "negatives", "symptoms")

  /**
   * One adapter serves all six properties because they share the same element type.
   */
  private val listOfTagItemDTOAdapter: JsonAdapter<List<TagItemDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TagItemDTO::class.java), emptySet(),
      "categories")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("TagsDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): TagsDTO {
    // Each list starts as null so the checks after endObject can tell a missing key from a present
    // one.
    var categories: List<TagItemDTO>? = null
    var conditions: List<TagItemDTO>? = null
    var effects: List<TagItemDTO>? = null
    var flavors: List<TagItemDTO>? = null
    var negatives: List<TagItemDTO>? = null
    var symptoms: List<TagItemDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          categories = listOfTagItemDTOAdapter.fromJson(reader)
          // A key that is present with a null value fails here with an unexpected-null error,
          // rather than later as a missing property. The same check repeats for each list below.
          if (categories == null) {
            throw Util.unexpectedNull("categories", "categories", reader)
          }
        }
        1 -> {
          conditions = listOfTagItemDTOAdapter.fromJson(reader)
          if (conditions == null) {
            throw Util.unexpectedNull("conditions", "conditions", reader)
          }
        }
        2 -> {
          effects = listOfTagItemDTOAdapter.fromJson(reader)
          if (effects == null) {
            throw Util.unexpectedNull("effects", "effects", reader)
          }
        }
        3 -> {
          flavors = listOfTagItemDTOAdapter.fromJson(reader)
          if (flavors == null) {
            throw Util.unexpectedNull("flavors", "flavors", reader)
          }
        }
        4 -> {
          negatives = listOfTagItemDTOAdapter.fromJson(reader)
          if (negatives == null) {
            throw Util.unexpectedNull("negatives", "negatives", reader)
          }
        }
        5 -> {
          symptoms = listOfTagItemDTOAdapter.fromJson(reader)
          if (symptoms == null) {
            throw Util.unexpectedNull("symptoms", "symptoms", reader)
          }
        }
        -1 -> {
          // Keys outside the six, whatever value they hold, are skipped and never cause an error.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run in declaration order, so when several keys are missing the error names the
    // first one. For example, a body lacking both conditions and flavors fails on conditions.
    if (categories == null) {
      throw Util.missingProperty("categories", "categories", reader)
    }
    if (conditions == null) {
      throw Util.missingProperty("conditions", "conditions", reader)
    }
    if (effects == null) {
      throw Util.missingProperty("effects", "effects", reader)
    }
    if (flavors == null) {
      throw Util.missingProperty("flavors", "flavors", reader)
    }
    if (negatives == null) {
      throw Util.missingProperty("negatives", "negatives", reader)
    }
    if (symptoms == null) {
      throw Util.missingProperty("symptoms", "symptoms", reader)
    }
    // All six locals are smart-cast to non-null here, because each check above either passed or
    // threw.
    return TagsDTO(
        categories = categories,
        conditions = conditions,
        effects = effects,
        flavors = flavors,
        negatives = negatives,
        symptoms = symptoms,
    )
  }

  override fun toJson(writer: JsonWriter, value: TagsDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every list is written as it stands, including empty ones, since none of the six is optional.
    writer.beginObject()
    writer.name("categories")
    listOfTagItemDTOAdapter.toJson(writer, value.categories)
    writer.name("conditions")
    listOfTagItemDTOAdapter.toJson(writer, value.conditions)
    writer.name("effects")
    listOfTagItemDTOAdapter.toJson(writer, value.effects)
    writer.name("flavors")
    listOfTagItemDTOAdapter.toJson(writer, value.flavors)
    writer.name("negatives")
    listOfTagItemDTOAdapter.toJson(writer, value.negatives)
    writer.name("symptoms")
    listOfTagItemDTOAdapter.toJson(writer, value.symptoms)
    writer.endObject()
  }
}
