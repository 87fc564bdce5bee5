/*
 * Converts StrainReviewDTO to and from a JSON object with 18 named members using Moshi. fromJson
 * matches each name against options by index, gives the value to a nullable adapter for that
 * member's type, and clears that index's bit in a mask. toJson writes the same names in the same
 * order. If every name was seen, fromJson calls the class constructor directly. Otherwise it calls
 * a reflected default-argument constructor, cached in constructorRef, and passes the mask so that
 * absent members take their defaults.
 */
package melvetix.android.core.network.model.strain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime
import melvetix.android.core.network.model.stevo.ReviewUserDetails
import melvetix.android.core.network.model.stevo.STEVOPartialUserDTO

class StrainReviewDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StrainReviewDTO>() {
  /**
   * A name's position in this list is the index selectName returns. That index must match the when
   * branches and the mask bits in fromJson, so adding or reordering a name means changing all
   * three and the full-mask constant.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("consumptionMethod", "created",
      "form", "id", "isPrivate", "language", "moderationStatus", "potency", "rating",
      "reportedBenefits", "reportedFeelings", "reportedFlavors", "reportedNegatives", "strainSlug",
      "text", "user", "currentUser", "upvotesCount")

  /**
   * One adapter serves all six string members (consumptionMethod, form, language,
   * moderationStatus, strainSlug, text), even though it was requested under the first one's name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "consumptionMethod")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "created")

  /**
   * The boxed Long type lets a JSON null come back as null instead of failing the way a primitive
   * long adapter would.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPrivate")

  private val nullableMapOfStringDoubleAdapter: JsonAdapter<Map<String, Double>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Double::class.javaObjectType), emptySet(), "potency")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "rating")

  /**
   * One adapter serves all four reported list members.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "reportedBenefits")

  private val nullableSTEVOPartialUserDTOAdapter: JsonAdapter<STEVOPartialUserDTO?> =
      moshi.adapter(STEVOPartialUserDTO::class.java, emptySet(), "user")

  private val nullableReviewUserDetailsAdapter: JsonAdapter<ReviewUserDetails?> =
      moshi.adapter(ReviewUserDetails::class.java, emptySet(), "currentUser")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "upvotesCount")

  @Volatile
  private var constructorRef: Constructor<StrainReviewDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(StrainReviewDTO)"

  override fun fromJson(reader: JsonReader): StrainReviewDTO {
    // Each cleared bit marks a parameter that was present in the JSON.
    var mask0 = -1
    // Every member starts as null, so an absent name and an explicit JSON null both leave null
    // here; only the mask tells them apart.
    var consumptionMethod: String? = null
    var created: ZonedDateTime? = null
    var form: String? = null
    var id: Long? = null
    var isPrivate: Boolean? = null
    var language: String? = null
    var moderationStatus: String? = null
    var potency: Map<String, Double>? = null
    var rating: Double? = null
    var reportedBenefits: List<String>? = null
    var reportedFeelings: List<String>? = null
    var reportedFlavors: List<String>? = null
    var reportedNegatives: List<String>? = null
    var strainSlug: String? = null
    var text: String? = null
    var user: STEVOPartialUserDTO? = null
    var currentUser: ReviewUserDetails? = null
    var upvotesCount: Int? = null
    // Throws if the next token does not start an object, so a JSON array or scalar at this
    // position is rejected.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null still clears the bit, so the constructor receives null instead of the
          // member's default. If a name repeats, the later value overwrites the earlier one.
          consumptionMethod = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          created = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          form = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          isPrivate = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          language = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          moderationStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          potency = nullableMapOfStringDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          rating = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          reportedBenefits = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          reportedFeelings = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          reportedFlavors = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          reportedNegatives = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          strainSlug = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          user = nullableSTEVOPartialUserDTOAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          currentUser = nullableReviewUserDetailsAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          upvotesCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well, or the next selectName would be read against a
          // value token.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, which leaves the reader positioned after this object for any
    // enclosing adapter.
    reader.endObject()
    // -262144 is -1 with bits 0 through 17 cleared, that is -(2^18), and only reading all 18 names
    // produces it. If only upvotesCount is absent, bit 17 stays set and the mask is -131072, so
    // the reflective path runs.
    if (mask0 == -262144) {
      // All parameters were read, call the constructor directly.
      return StrainReviewDTO(
          consumptionMethod = consumptionMethod,
          created = created,
          form = form,
          id = id,
          isPrivate = isPrivate,
          language = language,
          moderationStatus = moderationStatus,
          potency = potency,
          rating = rating,
          reportedBenefits = reportedBenefits,
          reportedFeelings = reportedFeelings,
          reportedFlavors = reportedFlavors,
          reportedNegatives = reportedNegatives,
          strainSlug = strainSlug,
          text = text,
          user = user,
          currentUser = currentUser,
          upvotesCount = upvotesCount
      )
    }
    // Some parameters are missing, so use the synthetic constructor that applies their defaults.
    val localConstructor: Constructor<StrainReviewDTO> = this.constructorRef
        ?: StrainReviewDTO::class.java.getDeclaredConstructor(String::class.java,
            ZonedDateTime::class.java, String::class.java, Long::class.javaObjectType,
            Boolean::class.javaObjectType, String::class.java, String::class.java,
            Map::class.java, Double::class.javaObjectType, List::class.java, List::class.java,
            List::class.java, List::class.java, String::class.java, String::class.java,
            STEVOPartialUserDTO::class.java, ReviewUserDetails::class.java,
            Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments go in declaration order, followed by the mask and a null marker. The types in the
    // lookup above must match StrainReviewDTO's constructor exactly, or getDeclaredConstructor
    // throws NoSuchMethodException.
    return localConstructor.newInstance(
        consumptionMethod,
        created,
        form,
        id,
        isPrivate,
        language,
        moderationStatus,
        potency,
        rating,
        reportedBenefits,
        reportedFeelings,
        reportedFlavors,
        reportedNegatives,
        strainSlug,
        text,
        user,
        currentUser,
        upvotesCount,
        mask0,
        null
    )
  }

  /**
   * Writes all 18 names in options order, each through its nullable adapter, so null members reach
   * the writer as null values; the writer's serializeNulls setting decides whether they appear. A
   * null DTO is refused, so callers that need one must use nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: StrainReviewDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("consumptionMethod")
    nullableStringAdapter.toJson(writer, value_.consumptionMethod)
    writer.name("created")
    nullableZonedDateTimeAdapter.toJson(writer, value_.created)
    writer.name("form")
    nullableStringAdapter.toJson(writer, value_.form)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("isPrivate")
    nullableBooleanAdapter.toJson(writer, value_.isPrivate)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.name("moderationStatus")
    nullableStringAdapter.toJson(writer, value_.moderationStatus)
    writer.name("potency")
    nullableMapOfStringDoubleAdapter.toJson(writer, value_.potency)
    writer.name("rating")
    nullableDoubleAdapter.toJson(writer, value_.rating)
    writer.name("reportedBenefits")
    nullableListOfStringAdapter.toJson(writer, value_.reportedBenefits)
    writer.name("reportedFeelings")
    nullableListOfStringAdapter.toJson(writer, value_.reportedFeelings)
    writer.name("reportedFlavors")
    nullableListOfStringAdapter.toJson(writer, value_.reportedFlavors)
    writer.name("reportedNegatives")
    nullableListOfStringAdapter.toJson(writer, value_.reportedNegatives)
    writer.name("strainSlug")
    nullableStringAdapter.toJson(writer, value_.strainSlug)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("user")
    nullableSTEVOPartialUserDTOAdapter.toJson(writer, value_.user)
    writer.name("currentUser")
    nullableReviewUserDetailsAdapter.toJson(writer, value_.currentUser)
    writer.name("upvotesCount")
    nullableIntAdapter.toJson(writer, value_.upvotesCount)
    writer.endObject()
  }
}
