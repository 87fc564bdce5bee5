/*
 * Reads and writes FollowedRecordDTO as a JSON object with nine known keys. fromJson marks each
 * key it reads by clearing a bit in mask0. With all nine present, it calls the constructor
 * directly. Otherwise it calls the cached default-argument constructor found by reflection, and
 * missing properties fall back to null. toJson always writes all nine keys in declaration order.
 */
package melvetix.android.core.network.model.user.follows

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

public class FollowedRecordDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FollowedRecordDTO>() {
  /**
   * Index order here fixes the case numbers and mask bits in fromJson, so any change must be
   * mirrored in both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "slug", "image",
      "reviewCount", "followerCount", "date", "receiveSmsUpdates", "supportsSmsNotifications")

  /**
   * Shared by id, reviewCount and followerCount.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Moshi has no built-in ZonedDateTime adapter, so one must be registered on the supplied Moshi
   * before this adapter is created.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "date")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "receiveSmsUpdates")

  /**
   * Filled by the first fromJson call that lacks some key and reused afterwards. A racing second
   * lookup just stores the same constructor again.
   */
  @Volatile
  private var constructorRef: Constructor<FollowedRecordDTO>? = null

  /**
   * 39 is the exact length of "GeneratedJsonAdapter(FollowedRecordDTO)": 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FollowedRecordDTO").append(')')
    }

  override fun fromJson(reader: JsonReader): FollowedRecordDTO? {
    var id: Long? = null
    var name: String? = null
    var slug: String? = null
    var image: String? = null
    var reviewCount: Long? = null
    var followerCount: Long? = null
    var date: ZonedDateTime? = null
    var receiveSmsUpdates: Boolean? = null
    var supportsSmsNotifications: Boolean? = null
    // Bit i stays set until option i is read, so leftover set bits among the low nine name absent
    // keys.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          // Cleared even when the JSON value is null; here the default is also null, so the
          // outcome matches.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          slug = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          image = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          reviewCount = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          followerCount = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          date = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          receiveSmsUpdates = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          supportsSmsNotifications = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        else -> {  }
      }
    }
    reader.endObject()
    // 0xfffffe00 means bits 0–8 are all cleared. For {"id":5,"name":"x"}, mask0 ends as
    // 0xfffffffc, so the reflective branch runs.
    if (mask0 == 0xfffffe00.toInt()) {
      return FollowedRecordDTO(
        id = id,
        name = name,
        slug = slug,
        image = image,
        reviewCount = reviewCount,
        followerCount = followerCount,
        date = date,
        receiveSmsUpdates = receiveSmsUpdates,
        supportsSmsNotifications = supportsSmsNotifications
      )
    } else {
      // The parameter list is the nine property types, then a primitive int mask and the marker
      // type, matching the Kotlin default-argument constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FollowedRecordDTO> = this.constructorRef ?:
          FollowedRecordDTO::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Long::class.javaObjectType,
          Long::class.javaObjectType, ZonedDateTime::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // In the id-and-name example, bits 2–8 are set, so slug through supportsSmsNotifications
      // take their null defaults.
      return localConstructor.newInstance(
        id,
        name,
        slug,
        image,
        reviewCount,
        followerCount,
        date,
        receiveSmsUpdates,
        supportsSmsNotifications,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Passing null throws instead of writing JSON null. Null properties still reach the nested
   * adapters, and the writer's serializeNulls setting decides whether those keys are emitted.
   */
  override fun toJson(writer: JsonWriter, value_: FollowedRecordDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("reviewCount")
    nullableLongAdapter.toJson(writer, value_.reviewCount)
    writer.name("followerCount")
    nullableLongAdapter.toJson(writer, value_.followerCount)
    writer.name("date")
    nullableZonedDateTimeAdapter.toJson(writer, value_.date)
    writer.name("receiveSmsUpdates")
    nullableBooleanAdapter.toJson(writer, value_.receiveSmsUpdates)
    writer.name("supportsSmsNotifications")
    nullableBooleanAdapter.toJson(writer, value_.supportsSmsNotifications)
    writer.endObject()
  }
}
