/*
 * Converts FollowResultDTO to and from JSON objects through Moshi. fromJson matches each key
 * against the options table and passes the value to the adapter for that field type. For each key
 * it reads, it clears one bit of mask0, and it skips keys it does not know. If all five keys
 * appear, the primary constructor is called. Otherwise the defaults constructor is looked up once
 * by reflection, cached in constructorRef and used to fill absent fields. toJson writes the five
 * keys in a fixed order.
 */
package melvetix.android.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

internal class FollowResultDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FollowResultDTO>() {
  /**
   * The order of these names sets the index that selectName returns in fromJson: 0 is id and 4 is
   * followerId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "dateFollowed",
      "followeeId", "followeeType", "followerId")

  /**
   * One adapter serves id, followeeId and followerId.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "dateFollowed")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "followeeType")

  /**
   * Caches the reflective constructor lookup. Volatile makes a value stored by one thread visible
   * to others. If two threads race, the lookup just runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<FollowResultDTO>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("FollowResultDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): FollowResultDTO {
    var id: Long? = null
    var dateFollowed: ZonedDateTime? = null
    var followeeId: Long? = null
    var followeeType: String? = null
    var followerId: Long? = null
    // Starts with all bits set. Bit n is cleared when the key at options index n is read, even if
    // its JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          dateFollowed = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          followeeId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          followeeType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          followerId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five low bits cleared means every key was present. For example, -1 with bits 0 to 4
    // cleared is 0xffffffe0.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FollowResultDTO(
          id = id,
          dateFollowed = dateFollowed,
          followeeId = followeeId,
          followeeType = followeeType,
          followerId = followerId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<FollowResultDTO> = this.constructorRef ?:
          FollowResultDTO::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          ZonedDateTime::class.java, Long::class.javaObjectType, String::class.java,
          Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // A bit still set in mask0 tells the constructor to use that parameter's default of null.
      // For example, if only id was read, mask0 is 0xfffffffe and the other four fields take
      // defaults. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          id,
          dateFollowed,
          followeeId,
          followeeType,
          followerId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FollowResultDTO?) {
    // Null values are rejected here, so callers that need null support wrap this adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("dateFollowed")
    nullableZonedDateTimeAdapter.toJson(writer, value_.dateFollowed)
    writer.name("followeeId")
    nullableLongAdapter.toJson(writer, value_.followeeId)
    writer.name("followeeType")
    nullableStringAdapter.toJson(writer, value_.followeeType)
    writer.name("followerId")
    nullableLongAdapter.toJson(writer, value_.followerId)
    writer.endObject()
  }
}
