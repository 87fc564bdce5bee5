/*
 * Converts RatingsDTO to and from JSON objects with seven keys. fromJson matches each key through
 * the options table. It reads six of the values with a shared Double delegate and reviewCount with
 * a Long delegate, clearing one mask bit per key seen. When all seven keys were present it uses
 * the plain constructor. Otherwise a cached reflective constructor receives the mask, so missing
 * properties take their null defaults. toJson emits the seven keys in a fixed order.
 */
package melvetix.android.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RatingsDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RatingsDTO>() {
  /**
   * Index order runs from serviceRating 0 to qualityRating 6; reviewCount is 5, the only key
   * routed to the Long delegate.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("serviceRating",
      "packagingQualityRating", "averageRating", "atmosphereRating", "easeOfRegistrationRating",
      "reviewCount", "qualityRating")

  /**
   * Shared by all six rating properties; the name argument only feeds Moshi's error messages.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "serviceRating")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "reviewCount")

  /**
   * Filled on the first read that lacks some key and reused afterwards. It is volatile so other
   * threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<RatingsDTO>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("RatingsDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): RatingsDTO {
    // Bit n of this all-ones start is cleared when key n is read. Example:
    // {"averageRating":4.5,"reviewCount":12} clears bits 2 and 5, giving 0xffffffdb.
    var mask = -1
    var serviceRating: Double? = null

    var packagingQualityRating: Double? = null

    var averageRating: Double? = null

    var atmosphereRating: Double? = null

    var easeOfRegistrationRating: Double? = null

    var reviewCount: Long? = null

    var qualityRating: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the entire value, nested structures included, so parsing resumes at the next
          // key.
          reader.skipValue()
        }

        0 -> {
          serviceRating = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }

        1 -> {
          packagingQualityRating = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }

        2 -> {
          averageRating = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }

        3 -> {
          atmosphereRating = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }

        4 -> {
          easeOfRegistrationRating = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }

        5 -> {
          // A non-integer number here makes the Long delegate throw, and the exception propagates
          // out of fromJson with no object built.
          reviewCount = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }

        6 -> {
          qualityRating = nullableDoubleAdapter.fromJson(reader)
          // This is the highest bit used, bit 6; an explicit null still clears it, so null is
          // passed as a supplied value.
          mask = mask and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // Seven low bits all clear means every key was read, so the direct constructor call needs no
    // reflection. The example mask 0xffffffdb falls to the else branch.
    if (mask == 0xffffff80.toInt()) {
      return RatingsDTO(
        serviceRating = serviceRating,
        packagingQualityRating = packagingQualityRating,
        averageRating = averageRating,
        atmosphereRating = atmosphereRating,
        easeOfRegistrationRating = easeOfRegistrationRating,
        reviewCount = reviewCount,
        qualityRating = qualityRating
      )
    } else {
      // Looks up the Kotlin defaults constructor taking the seven values, an int mask and a
      // marker. Later partial reads reuse the cached reference.
      val localConstructor: Constructor<RatingsDTO> = this.constructorRef ?:
          RatingsDTO::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
          Double::class.javaObjectType, Long::class.javaObjectType, Double::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Set bits in mask tell the constructor which parameters to replace with defaults; null
      // fills the marker slot.
      return localConstructor.newInstance(serviceRating, packagingQualityRating, averageRating,
          atmosphereRating, easeOfRegistrationRating, reviewCount, qualityRating, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RatingsDTO?) {
    // A null RatingsDTO is rejected with NullPointerException instead of being written as JSON
    // null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Emits all seven keys in declaration order; null ratings become JSON null or are dropped
    // according to the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("serviceRating")
    nullableDoubleAdapter.toJson(writer, value_.serviceRating)
    writer.name("packagingQualityRating")
    nullableDoubleAdapter.toJson(writer, value_.packagingQualityRating)
    writer.name("averageRating")
    nullableDoubleAdapter.toJson(writer, value_.averageRating)
    writer.name("atmosphereRating")
    nullableDoubleAdapter.toJson(writer, value_.atmosphereRating)
    writer.name("easeOfRegistrationRating")
    nullableDoubleAdapter.toJson(writer, value_.easeOfRegistrationRating)
    writer.name("reviewCount")
    nullableLongAdapter.toJson(writer, value_.reviewCount)
    writer.name("qualityRating")
    nullableDoubleAdapter.toJson(writer, value_.qualityRating)
    writer.endObject()
  }}
