/*
 * Converts VoteResultDTO to and from JSON, accepting absent, null or unknown keys. fromJson stores
 * each field it sees in a local and clears that field's bit in a mask. When every field was
 * present it calls the normal constructor; otherwise it calls the default-argument constructor
 * with the mask, so absent fields take their declared defaults. That reflective constructor is
 * looked up once and cached in constructorRef. toJson writes all seven fields in declaration
 * order.
 */
package melvetix.android.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

public class VoteResultDTOJsonAdapter(moshi: Moshi) : JsonAdapter<VoteResultDTO>() {
  /**
   * The key order here fixes the indices that the branches 0 through 6 of fromJson match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "reviewId", "userId",
      "created", "lastModified", "isUpvote", "isDeleted")

  /**
   * Boxed Long adapter shared by id, reviewId and userId.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * The Moshi instance must supply a ZonedDateTime adapter, because the lookup happens when this
   * adapter is constructed.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "created")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isUpvote")

  public override fun toString(): String = "GeneratedJsonAdapter(VoteResultDTO)"

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): VoteResultDTO {
    var id: Long? = null
    var reviewId: Long? = null
    var userId: Long? = null
    var created: ZonedDateTime? = null
    var lastModified: ZonedDateTime? = null
    var isUpvote: Boolean? = null
    var isDeleted: Boolean? = null
    // Bit i stays set while the key at options index i is absent; all bits start set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          // A present key clears its bit even when its value is null, so an explicit null and an
          // absent key are tracked separately.
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          reviewId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          userId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          created = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        4 -> {
          lastModified = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }

        5 -> {
          isUpvote = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }

        6 -> {
          isDeleted = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This matches only when the low seven bits are all cleared, meaning every field was present.
    // For example, with only id and isUpvote present, mask0 ends as 0xffffffde with five low bits
    // still set, so the else branch runs.
    if (mask0 == 0xffffff80.toInt()) {

      return VoteResultDTO(
        id = id,
        reviewId = reviewId,
        userId = userId,
        created = created,
        lastModified = lastModified,
        isUpvote = isUpvote,
        isDeleted = isDeleted,
      )
    } else {
      // Looks up the default-argument constructor, whose parameters are the seven fields, the Int
      // mask and a marker; it is cached on first use.
      val localConstructor: Constructor<VoteResultDTO> = this.constructorRef ?:
          VoteResultDTO::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Long::class.javaObjectType, Long::class.javaObjectType, ZonedDateTime::class.java,
          ZonedDateTime::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Passing mask0 tells the constructor which arguments to replace with defaults; the trailing
      // null fills the marker slot.
      return localConstructor.newInstance(
        id,
        reviewId,
        userId,
        created,
        lastModified,
        isUpvote,
        isDeleted,
        mask0,
        null,
      )
    }
  }

  /**
   * Every property is written even when null; nulls go through the nullable adapters, and whether
   * they appear depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: VoteResultDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("reviewId")
    nullableLongAdapter.toJson(writer, value_.reviewId)
    writer.name("userId")
    nullableLongAdapter.toJson(writer, value_.userId)
    writer.name("created")
    nullableZonedDateTimeAdapter.toJson(writer, value_.created)
    writer.name("lastModified")
    nullableZonedDateTimeAdapter.toJson(writer, value_.lastModified)
    writer.name("isUpvote")
    nullableBooleanAdapter.toJson(writer, value_.isUpvote)
    writer.name("isDeleted")
    nullableBooleanAdapter.toJson(writer, value_.isDeleted)
    writer.endObject()
  }

  /**
   * Volatile so a constructor cached by one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<VoteResultDTO>? = null
}
