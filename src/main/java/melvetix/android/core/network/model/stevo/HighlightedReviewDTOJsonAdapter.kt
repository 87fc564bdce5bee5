/*
 * Reads and writes HighlightedReviewDTO as a JSON object with nine keys, handing each value to an
 * adapter taken from Moshi at construction, including the nested UserDTO. Reading collects values
 * into locals and records in a bit mask which keys appeared. When every key was present, the class
 * constructor is called directly. Otherwise a reflected defaults constructor receives the mask, so
 * absent parameters take their declared defaults. That constructor is looked up once and cached in
 * a volatile field.
 */
package melvetix.android.core.network.model.stevo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime
import melvetix.android.core.network.model.user.UserDTO

class HighlightedReviewDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HighlightedReviewDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("consumptionMethod", "created",
      "id", "rating", "reportedFeelings", "reportedFlavors", "text", "upvotesCount", "user")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "consumptionMethod")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "created")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "rating")

  /**
   * Built for List<String> through a parameterized type and shared by reportedFeelings and
   * reportedFlavors.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "reportedFeelings")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "upvotesCount")

  private val nullableUserDTOAdapter: JsonAdapter<UserDTO?> =
      moshi.adapter(UserDTO::class.java, emptySet(), "user")

  /**
   * Caches the reflected defaults constructor. Two threads racing may each look it up, and then
   * the last write wins, but both find the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<HighlightedReviewDTO>? = null

  override fun toJson(writer: JsonWriter, value: HighlightedReviewDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order; whether null fields appear depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("consumptionMethod")
    nullableStringAdapter.toJson(writer, value.consumptionMethod)
    writer.name("created")
    nullableZonedDateTimeAdapter.toJson(writer, value.created)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("rating")
    nullableDoubleAdapter.toJson(writer, value.rating)
    writer.name("reportedFeelings")
    nullableListOfStringAdapter.toJson(writer, value.reportedFeelings)
    writer.name("reportedFlavors")
    nullableListOfStringAdapter.toJson(writer, value.reportedFlavors)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("upvotesCount")
    nullableIntAdapter.toJson(writer, value.upvotesCount)
    writer.name("user")
    nullableUserDTOAdapter.toJson(writer, value.user)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): HighlightedReviewDTO {
    var consumptionMethod: String? = null
    var created: ZonedDateTime? = null
    var id: Long? = null
    var rating: Double? = null
    var reportedFeelings: List<String>? = null
    var reportedFlavors: List<String>? = null
    var text: String? = null
    var upvotesCount: Int? = null
    var user: UserDTO? = null
    // Starts with all 32 bits set. Branch i clears bit i when key i is read, so the bits still set
    // mark absent parameters, and a repeated key clears nothing new.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          consumptionMethod = nullableStringAdapter.fromJson(reader)
          // 0xfffffffe clears bit 0; the following branches clear bits 1 through 8 in turn.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          created = nullableZonedDateTimeAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          rating = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          reportedFeelings = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          reportedFlavors = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          upvotesCount = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          user = nullableUserDTOAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values, including nested objects or arrays, are discarded.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This equals -512, with the low nine bits clear, only once all nine keys were read. Example:
    // if only id and text arrive, bits 2 and 6 are cleared, giving 0xffffffbb, so the else branch
    // runs and the other seven parameters take defaults.
    if (mask == 0xfffffe00.toInt()) {
      // Every parameter was read, use the primary constructor
      return HighlightedReviewDTO(
          consumptionMethod = consumptionMethod,
          created = created,
          id = id,
          rating = rating,
          reportedFeelings = reportedFeelings,
          reportedFlavors = reportedFlavors,
          text = text,
          upvotesCount = upvotesCount,
          user = user
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<HighlightedReviewDTO> = this.constructorRef ?: 
          HighlightedReviewDTO::class.java.getDeclaredConstructor(String::class.java,
          ZonedDateTime::class.java, Long::class.javaObjectType, Double::class.javaObjectType,
          List::class.java, List::class.java, String::class.java, Int::class.javaObjectType,
          UserDTO::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Arguments follow the parameter order of the lookup above: nine values, then the mask as
      // the Int, then null for the marker parameter. A set bit makes the constructor use that
      // parameter's default instead of the passed value.
      return localConstructor.newInstance(
          consumptionMethod,
          created,
          id,
          rating,
          reportedFeelings,
          reportedFlavors,
          text,
          upvotesCount,
          user,
          mask,
          null
      )
    }
  }

  /**
   * Identifies this adapter when it is printed.
   */
  override fun toString(): String = "GeneratedJsonAdapter(HighlightedReviewDTO)"
}
