/*
 * Maps JSON objects to UserSettingsDTO and back, reading each of the 14 known keys through a
 * type-specific nested adapter. fromJson records which keys appeared in a bitmask. If every key
 * appeared, it calls the primary constructor. Otherwise it calls the Kotlin default-argument
 * constructor, found by reflection and cached. That constructor uses the mask to decide which
 * parameters take their declared defaults. toJson writes all 14 properties in a fixed order.
 */
package melvetix.android.core.network.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

public class UserSettingsDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserSettingsDTO>() {
  /**
   * The position of each name here is the index that selectName returns and the bit cleared in
   * mask0. Adding or reordering a key means updating the matching case, its bit, the expected mask
   * and both constructor argument lists together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "username", "name",
      "email", "gender", "age", "emailNotifications", "facebook", "twitter", "dateOfBirth",
      "userId", "phoneNumber", "acceptedSmsNotificationTermsOfUseOn",
      "acceptedSmsNotificationTermsOfUseVersion")

  /**
   * One instance serves all seven String properties, not just avatar. The same holds for the Int,
   * Boolean and ZonedDateTime adapters below.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "avatar")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "age")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "emailNotifications")

  /**
   * ZonedDateTime is not one of Moshi's built-in types, so the supplied Moshi must already have an
   * adapter registered for it, or this lookup fails when the adapter is built.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "dateOfBirth")

  /**
   * Caches the reflective constructor lookup so it happens at most once per adapter in normal use.
   * Two threads may both look it up before either stores it, but both get the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<UserSettingsDTO>? = null

  /**
   * The capacity 37 is the exact length of "GeneratedJsonAdapter(UserSettingsDTO)": 21 + 15 + 1.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UserSettingsDTO").append(')')
    }

  override fun fromJson(reader: JsonReader): UserSettingsDTO? {
    var avatar: String? = null
    var username: String? = null
    var name: String? = null
    var email: String? = null
    var gender: String? = null
    var age: Int? = null
    var emailNotifications: Boolean? = null
    var facebook: Boolean? = null
    var twitter: Boolean? = null
    var dateOfBirth: ZonedDateTime? = null
    var userId: String? = null
    var phoneNumber: String? = null
    var acceptedSmsNotificationTermsOfUseOn: ZonedDateTime? = null
    var acceptedSmsNotificationTermsOfUseVersion: Int? = null
    // All bits start set. Reading option i clears bit i, so after the loop a set bit among the low
    // 14 marks a key that was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Names not in options come back as -1 and are skipped together with their value, so extra
      // keys never fail parsing.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          avatar = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null also clears the bit, so that property becomes null rather than
          // its constructor default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          username = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          gender = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          age = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          emailNotifications = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          facebook = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          twitter = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          dateOfBirth = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          userId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          acceptedSmsNotificationTermsOfUseOn = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          acceptedSmsNotificationTermsOfUseVersion = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        else -> {  }
      }
    }
    reader.endObject()
    // 0xffffc000 is -1 with its low 14 bits cleared, meaning every key was present. For JSON
    // holding only avatar and age, mask0 is 0xffffffde instead, and parsing takes the reflective
    // branch.
    if (mask0 == 0xffffc000.toInt()) {
      return UserSettingsDTO(
        avatar = avatar,
        username = username,
        name = name,
        email = email,
        gender = gender,
        age = age,
        emailNotifications = emailNotifications,
        facebook = facebook,
        twitter = twitter,
        dateOfBirth = dateOfBirth,
        userId = userId,
        phoneNumber = phoneNumber,
        acceptedSmsNotificationTermsOfUseOn = acceptedSmsNotificationTermsOfUseOn,
        acceptedSmsNotificationTermsOfUseVersion = acceptedSmsNotificationTermsOfUseVersion
      )
    } else {
      // The lookup lists the 14 property types followed by a primitive int mask and the marker
      // type. That matches the shape of a Kotlin default-argument constructor, so the lookup fails
      // if UserSettingsDTO declares no defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserSettingsDTO> = this.constructorRef ?:
          UserSettingsDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          ZonedDateTime::class.java, String::class.java, String::class.java, ZonedDateTime::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // In the avatar-and-age example, bits 1–4 and 6–13 are still set, so those twelve parameters
      // receive their declared defaults while avatar and age keep the parsed values.
      return localConstructor.newInstance(
        avatar,
        username,
        name,
        email,
        gender,
        age,
        emailNotifications,
        facebook,
        twitter,
        dateOfBirth,
        userId,
        phoneNumber,
        acceptedSmsNotificationTermsOfUseOn,
        acceptedSmsNotificationTermsOfUseVersion,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null value is rejected instead of written; wrapping with nullSafe handles that case. Null
   * properties are passed to the nested adapters, and the writer's serializeNulls setting decides
   * whether their keys appear.
   */
  override fun toJson(writer: JsonWriter, value_: UserSettingsDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value_.avatar)
    writer.name("username")
    nullableStringAdapter.toJson(writer, value_.username)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("age")
    nullableIntAdapter.toJson(writer, value_.age)
    writer.name("emailNotifications")
    nullableBooleanAdapter.toJson(writer, value_.emailNotifications)
    writer.name("facebook")
    nullableBooleanAdapter.toJson(writer, value_.facebook)
    writer.name("twitter")
    nullableBooleanAdapter.toJson(writer, value_.twitter)
    writer.name("dateOfBirth")
    nullableZonedDateTimeAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("acceptedSmsNotificationTermsOfUseOn")
    nullableZonedDateTimeAdapter.toJson(writer, value_.acceptedSmsNotificationTermsOfUseOn)
    writer.name("acceptedSmsNotificationTermsOfUseVersion")
    nullableIntAdapter.toJson(writer, value_.acceptedSmsNotificationTermsOfUseVersion)
    writer.endObject()
  }
}
