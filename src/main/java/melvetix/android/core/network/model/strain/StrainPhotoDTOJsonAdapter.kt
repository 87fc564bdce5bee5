/*
 * Reads and writes StrainPhotoDTO as a JSON object through Moshi. The constructor builds one
 * adapter per field type. fromJson walks the object's keys and hands each known key's value to its
 * adapter. It also records in a bit mask which keys appeared, and that mask decides how the object
 * is constructed. toJson writes all seven fields back in a fixed order. The reflected defaults
 * constructor is looked up on first need and cached for later calls.
 */
package melvetix.android.core.network.model.strain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime
import melvetix.android.core.network.model.stevo.NavigationLinksDTO
import melvetix.android.core.network.model.stevo.STEVOPartialUserDTO

class StrainPhotoDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StrainPhotoDTO>() {
  /**
   * Each name's position here is the index selectName returns, so this order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "created", "imageUrl",
      "links", "strainReviewId", "strainSlug", "user")

  /**
   * Shared by id and strainReviewId; nullableStringAdapter likewise serves both imageUrl and
   * strainSlug.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "created")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  private val nullableNavigationLinksDTOAdapter: JsonAdapter<NavigationLinksDTO?> =
      moshi.adapter(NavigationLinksDTO::class.java, emptySet(), "links")

  private val nullableSTEVOPartialUserDTOAdapter: JsonAdapter<STEVOPartialUserDTO?> =
      moshi.adapter(STEVOPartialUserDTO::class.java, emptySet(), "user")

  /**
   * Concurrent first calls may each look up the constructor, and the last write is the one kept.
   */
  @Volatile
  private var constructorRef: Constructor<StrainPhotoDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(StrainPhotoDTO)"

  override fun fromJson(reader: JsonReader): StrainPhotoDTO {
    var id: Long? = null
    var created: ZonedDateTime? = null
    var imageUrl: String? = null
    var links: NavigationLinksDTO? = null
    var strainReviewId: Long? = null
    var strainSlug: String? = null
    var user: STEVOPartialUserDTO? = null
    // Starts with all bits set; each key read clears its own bit, from id at bit 0 through user at
    // bit 6, even when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          created = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          links = nullableNavigationLinksDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          strainReviewId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          strainSlug = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          user = nullableSTEVOPartialUserDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // selectName returns -1 without consuming an unknown name, so both the name and its
          // value must be skipped here.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // This is -1 with the low seven bits cleared, meaning every key appeared, so the plain
    // constructor can take the values as read.
    if (mask0 == 0xffffff80.toInt()) {
      return StrainPhotoDTO(
        id = id,
        created = created,
        imageUrl = imageUrl,
        links = links,
        strainReviewId = strainReviewId,
        strainSlug = strainSlug,
        user = user)
    } else {
      // Some key was missing. For example, if only id and user are present, mask0 ends at
      // 0xffffffbe. The bits still set tell the defaults constructor which parameters take their
      // declared defaults, here null.
      val localConstructorRef = constructorRef
          ?: StrainPhotoDTO::class.java.getDeclaredConstructor(
              Long::class.javaObjectType, ZonedDateTime::class.java, String::class.java,
              NavigationLinksDTO::class.java, Long::class.javaObjectType, String::class.java,
              STEVOPartialUserDTO::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
              ).also {
                constructorRef = it
              }
      return localConstructorRef.newInstance(
          /* id = */ id,
          /* created = */ created,
          /* imageUrl = */ imageUrl,
          /* links = */ links,
          /* strainReviewId = */ strainReviewId,
          /* strainSlug = */ strainSlug,
          /* user = */ user,
          /* mask0 = */ mask0,
          /* DefaultConstructorMarker = */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: StrainPhotoDTO?) {
    // Null is refused; nullSafe wrapping catches it before this adapter is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field's name and value are written, even when null; whether null entries appear in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("created")
    nullableZonedDateTimeAdapter.toJson(writer, value_.created)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("links")
    nullableNavigationLinksDTOAdapter.toJson(writer, value_.links)
    writer.name("strainReviewId")
    nullableLongAdapter.toJson(writer, value_.strainReviewId)
    writer.name("strainSlug")
    nullableStringAdapter.toJson(writer, value_.strainSlug)
    writer.name("user")
    nullableSTEVOPartialUserDTOAdapter.toJson(writer, value_.user)
    writer.endObject()
  }
}
