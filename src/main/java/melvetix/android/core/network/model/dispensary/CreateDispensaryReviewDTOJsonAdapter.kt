/*
 * Converts CreateDispensaryReviewDTO to and from a JSON object with ten optional keys. fromJson
 * stores each known key in a local variable and uses a bitmask to record which keys appeared. When
 * all ten appear, it calls the primary constructor. Otherwise it calls a cached reflective
 * constructor that fills the missing ones with the class defaults. toJson writes all ten keys in a
 * fixed order. The value adapters come from Moshi once, at construction, and every property of the
 * same type shares one.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CreateDispensaryReviewDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CreateDispensaryReviewDTO>() {
  /**
   * selectName returns the position of the matched name in this list, so the order here must match
   * the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isFirstOrder","isFirstVisit","isLicensedProvider","isPrivate",
      "text","wouldRecommend","wouldShopAgain","atmosphereRating","qualityRating","serviceRating")

  /**
   * The boxed Boolean type yields an adapter that accepts JSON null. This one adapter serves all
   * five Boolean properties, and the name passed here only labels error messages.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFirstOrder")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "text")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "atmosphereRating")

  /**
   * Caches the reflective constructor lookup so it runs only on the first partial object. Volatile
   * makes a value stored by one thread visible to others; a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CreateDispensaryReviewDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CreateDispensaryReviewDTO)"

  override fun fromJson(reader: JsonReader): CreateDispensaryReviewDTO {
    var isFirstOrder: Boolean? = null
    var isFirstVisit: Boolean? = null
    var isLicensedProvider: Boolean? = null
    var isPrivate: Boolean? = null
    var text: String? = null
    var wouldRecommend: Boolean? = null
    var wouldShopAgain: Boolean? = null
    var atmosphereRating: Double? = null
    var qualityRating: Double? = null
    var serviceRating: Double? = null
    // Each read property clears its bit; bits still set select the constructor's default values.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          isFirstOrder = nullableBooleanAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so null replaces the default; only an
          // absent key keeps the default.
          mask0 = mask0 and -2
        }
        1 -> {
          isFirstVisit = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and -3
        }
        2 -> {
          isLicensedProvider = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and -5
        }
        3 -> {
          isPrivate = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and -9
        }
        4 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -17
        }
        5 -> {
          wouldRecommend = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and -33
        }
        6 -> {
          wouldShopAgain = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and -65
        }
        7 -> {
          atmosphereRating = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and -129
        }
        8 -> {
          qualityRating = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and -257
        }
        9 -> {
          serviceRating = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and -513
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 through 9 of -1 leaves -1024, so this equality holds only when every key was
    // present. For example, a body with just isPrivate and text gives -1 and -9 and -17 = -25,
    // which takes the reflective path.
    if (mask0 == -1024) {
      return CreateDispensaryReviewDTO(
        isFirstOrder = isFirstOrder,
        isFirstVisit = isFirstVisit,
        isLicensedProvider = isLicensedProvider,
        isPrivate = isPrivate,
        text = text,
        wouldRecommend = wouldRecommend,
        wouldShopAgain = wouldShopAgain,
        atmosphereRating = atmosphereRating,
        qualityRating = qualityRating,
        serviceRating = serviceRating
      )
    } else {
      // The parameter list is the ten property types, then the Int mask and the marker type. This
      // is the shape of the constructor Kotlin generates for default arguments, and it must track
      // the DTO's property order and types.
      val localConstructor: Constructor<CreateDispensaryReviewDTO> =
          this.constructorRef ?:
              CreateDispensaryReviewDTO::class.java.getDeclaredConstructor(
              Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                  Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                  Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                  Double::class.javaObjectType, Double::class.javaObjectType,
                  Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
              }
      // The trailing null fills the marker parameter. The mask tells the constructor which
      // arguments to replace with defaults.
      return localConstructor.newInstance(
        isFirstOrder,
        isFirstVisit,
        isLicensedProvider,
        isPrivate,
        text,
        wouldRecommend,
        wouldShopAgain,
        atmosphereRating,
        qualityRating,
        serviceRating,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CreateDispensaryReviewDTO?) {
    // This adapter does not accept a null top-level value; callers needing that must wrap it with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name is followed by its value, including nulls. Whether a null appears as JSON null or
    // is dropped with its name depends on the writer's serializeNulls setting.
    writer.name("isFirstOrder")
    nullableBooleanAdapter.toJson(writer, value.isFirstOrder)
    writer.name("isFirstVisit")
    nullableBooleanAdapter.toJson(writer, value.isFirstVisit)
    writer.name("isLicensedProvider")
    nullableBooleanAdapter.toJson(writer, value.isLicensedProvider)
    writer.name("isPrivate")
    nullableBooleanAdapter.toJson(writer, value.isPrivate)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("wouldRecommend")
    nullableBooleanAdapter.toJson(writer, value.wouldRecommend)
    writer.name("wouldShopAgain")
    nullableBooleanAdapter.toJson(writer, value.wouldShopAgain)
    writer.name("atmosphereRating")
    nullableDoubleAdapter.toJson(writer, value.atmosphereRating)
    writer.name("qualityRating")
    nullableDoubleAdapter.toJson(writer, value.qualityRating)
    writer.name("serviceRating")
    nullableDoubleAdapter.toJson(writer, value.serviceRating)
    writer.endObject()
  }
}
