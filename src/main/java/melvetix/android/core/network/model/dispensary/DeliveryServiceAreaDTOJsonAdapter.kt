/*
 * Converts DeliveryServiceAreaDTO to and from a JSON object with six optional keys. fromJson reads
 * each known key into a local variable and skips unknown ones. It passes the locals straight to
 * the primary constructor, so an absent key and a JSON null both end up as null. toJson writes all
 * six keys in declaration order through the three shared nullable adapters.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeliveryServiceAreaDTOJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryServiceAreaDTO>() {
  /**
   * Each name's position in this list is the branch number used in fromJson, so the two must stay
   * in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id","name","fee","orderMinimum","deliveryDurationMinimum",
      "deliveryDurationMaximum")

  /**
   * Boxed Long and Double types give adapters that accept JSON null, matching the nullable DTO
   * properties.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "fee")

  override fun toString(): String = "GeneratedJsonAdapter(DeliveryServiceAreaDTO)"

  /**
   * No bitmask or reflective constructor is needed because the DTO declares no default values;
   * every property starts as null.
   */
  override fun fromJson(reader: JsonReader): DeliveryServiceAreaDTO {
    var id: Long? = null
    var name: String? = null
    var fee: Double? = null
    var orderMinimum: Double? = null
    var deliveryDurationMinimum: Double? = null
    var deliveryDurationMaximum: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> fee = nullableDoubleAdapter.fromJson(reader)
        3 -> orderMinimum = nullableDoubleAdapter.fromJson(reader)
        4 -> deliveryDurationMinimum = nullableDoubleAdapter.fromJson(reader)
        5 -> deliveryDurationMaximum = nullableDoubleAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return DeliveryServiceAreaDTO(
        id = id,
        name = name,
        fee = fee,
        orderMinimum = orderMinimum,
        deliveryDurationMinimum = deliveryDurationMinimum,
        deliveryDurationMaximum = deliveryDurationMaximum
    )
  }

  override fun toJson(writer: JsonWriter, value: DeliveryServiceAreaDTO?) {
    // A null DTO cannot be written directly; wrap the adapter with nullSafe for that.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes keys in the same order as the options list, including null values, subject to the
    // writer's null handling.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("fee")
    nullableDoubleAdapter.toJson(writer, value.fee)
    writer.name("orderMinimum")
    nullableDoubleAdapter.toJson(writer, value.orderMinimum)
    writer.name("deliveryDurationMinimum")
    nullableDoubleAdapter.toJson(writer, value.deliveryDurationMinimum)
    writer.name("deliveryDurationMaximum")
    nullableDoubleAdapter.toJson(writer, value.deliveryDurationMaximum)
    writer.endObject()
  }
}
