/*
 * Reads and writes STEVOPartialUserDTO as a JSON object keyed id, avatar, userSince and username.
 * Each value is delegated to a nullable Long, String or ZonedDateTime adapter obtained from the
 * Moshi instance. fromJson records in a bit mask which keys appeared. It builds the DTO directly
 * when all four appeared, or otherwise through the cached reflective defaults constructor. toJson
 * emits all four keys in that same order.
 */
package melvetix.android.core.network.model.stevo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

public class STEVOPartialUserDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<STEVOPartialUserDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "avatar", "userSince",
      "username")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * This adapter is shared by both string fields, avatar and username.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "avatar")

  /**
   * Moshi has no built-in adapter for ZonedDateTime. The Moshi instance passed in must have one
   * registered, or this lookup throws while the adapter is being constructed.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java,
      emptySet(), "userSince")

  @Volatile
  private var constructorRef: Constructor<STEVOPartialUserDTO>? = null

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("STEVOPartialUserDTO").append(')') }

  public override fun fromJson(reader: JsonReader): STEVOPartialUserDTO {
    var id: Long? = null
    var avatar: String? = null
    var userSince: ZonedDateTime? = null
    var username: String? = null
    // Bits 0 to 3 follow the options order: id, avatar, userSince, username. Example: {"id": 7}
    // clears bit 0 and leaves 0xfffffffe, so the other three fields take their null defaults
    // through the reflective constructor.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped along with their values, and a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          avatar = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          userSince = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          username = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return STEVOPartialUserDTO(
          id = id,
          avatar = avatar,
          userSince = userSince,
          username = username
      )
    }
    val localConstructor: Constructor<STEVOPartialUserDTO> = this.constructorRef ?:
        STEVOPartialUserDTO::class.java.getDeclaredConstructor(Long::class.javaObjectType,
        String::class.java, ZonedDateTime::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The arguments must follow the declared constructor parameter order, followed by the mask and
    // a null marker.
    return localConstructor.newInstance(
        id,
        avatar,
        userSince,
        username,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: STEVOPartialUserDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value.avatar)
    writer.name("userSince")
    nullableZonedDateTimeAdapter.toJson(writer, value.userSince)
    writer.name("username")
    nullableStringAdapter.toJson(writer, value.username)
    writer.endObject()
  }
}
