/*
 * Converts between JSON objects and LegacySearchDispensaryDTO with Moshi, reading and writing 11
 * named fields through per-type adapters built once in the constructor. fromJson reads the keys in
 * any order into locals and clears one bit of an Int mask for each recognized key. If every key
 * appeared, it calls the normal constructor. Otherwise it passes the mask to the synthetic
 * defaults constructor, which it finds by reflection once and caches in constructorRef. toJson
 * writes all 11 names in a fixed order.
 */
package melvetix.android.core.network.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import melvetix.android.core.network.model.RatingsDTO
import melvetix.android.core.network.model.dispensary.MapMarkerLocationDTO
import melvetix.android.core.network.model.pickup.ScheduleDTO

public class LegacySearchDispensaryDTOJsonAdapter(moshi: Moshi) : JsonAdapter<LegacySearchDispensaryDTO>() {
  /**
   * selectName returns the position of a name in this list, and position i is tied to when-branch
   * i and mask bit i in fromJson. Adding or reordering names means changing the branches and the
   * mask constants together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("schedule", "id", "description",
      "logoUrl", "tags", "mapMarkerLocations", "slug", "name", "ratings", "hasReservationsEnabled",
      "timeZone")

  private val nullableScheduleDTOAdapter: JsonAdapter<ScheduleDTO?> =
      moshi.adapter(ScheduleDTO::class.java, emptySet(), "schedule")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * One String adapter serves five fields: description, logoUrl, slug, name and timeZone.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  private val nullableListOfMapMarkerLocationDTOAdapter:
      JsonAdapter<List<MapMarkerLocationDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MapMarkerLocationDTO::class.java),
      emptySet(), "mapMarkerLocations")

  private val nullableRatingsDTOAdapter: JsonAdapter<RatingsDTO?> =
      moshi.adapter(RatingsDTO::class.java, emptySet(), "ratings")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasReservationsEnabled")

  @Volatile
  private var constructorRef: Constructor<LegacySearchDispensaryDTO>? = null

  /**
   * The 47 only presizes the builder's buffer.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("LegacySearchDispensaryDTO").append(')') }

  override fun fromJson(reader: JsonReader): LegacySearchDispensaryDTO {
    var schedule: ScheduleDTO? = null
    var id: Long? = null
    var description: String? = null
    var logoUrl: String? = null
    var tags: List<String>? = null
    var mapMarkerLocations: List<MapMarkerLocationDTO>? = null
    var slug: String? = null
    var name: String? = null
    var ratings: RatingsDTO? = null
    var hasReservationsEnabled: Boolean? = null
    var timeZone: String? = null
    // All 32 bits start set, and each recognized key clears bit i for option i. For example, an
    // object holding only "id" and "name" clears bits 1 and 7, which leaves 0xffffff7d.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still clears the bit, so the field ends null instead of taking
          // its constructor default. A repeated key overwrites the earlier value.
          schedule = nullableScheduleDTOAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          logoUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          tags = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          mapMarkerLocations = nullableListOfMapMarkerLocationDTOAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          slug = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          ratings = nullableRatingsDTOAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          hasReservationsEnabled = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          timeZone = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are discarded with their values and leave the mask unchanged.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff800 has the low 11 bits clear, meaning every one of the 11 option names appeared at
    // least once.
    return if (mask == 0xfffff800.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      LegacySearchDispensaryDTO(
        schedule = schedule,
        id = id,
        description = description,
        logoUrl = logoUrl,
        tags = tags,
        mapMarkerLocations = mapMarkerLocations,
        slug = slug,
        name = name,
        ratings = ratings,
        hasReservationsEnabled = hasReservationsEnabled,
        timeZone = timeZone
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (unless it's already cached)
      val localConstructor: Constructor<LegacySearchDispensaryDTO> = this.constructorRef ?:
          LegacySearchDispensaryDTO::class.java.getDeclaredConstructor(ScheduleDTO::class.java,
          Long::class.javaObjectType, String::class.java, String::class.java, List::class.java,
          List::class.java, String::class.java, String::class.java, RatingsDTO::class.java,
          Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments are the 11 fields, then the mask, then null for the marker parameter. Each bit
      // still set tells the constructor to use that parameter's default in place of the null
      // local.
      localConstructor.newInstance(
          schedule,
          id,
          description,
          logoUrl,
          tags,
          mapMarkerLocations,
          slug,
          name,
          ratings,
          hasReservationsEnabled,
          timeZone,
          mask,
          null
      )
    }
  }

  /**
   * A null root value throws instead of writing JSON null. Null fields are still passed through
   * their nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value_: LegacySearchDispensaryDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written whether or not its value is null.
    writer.beginObject()
    writer.name("schedule")
    nullableScheduleDTOAdapter.toJson(writer, value_.schedule)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("logoUrl")
    nullableStringAdapter.toJson(writer, value_.logoUrl)
    writer.name("tags")
    nullableListOfStringAdapter.toJson(writer, value_.tags)
    writer.name("mapMarkerLocations")
    nullableListOfMapMarkerLocationDTOAdapter.toJson(writer, value_.mapMarkerLocations)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("ratings")
    nullableRatingsDTOAdapter.toJson(writer, value_.ratings)
    writer.name("hasReservationsEnabled")
    nullableBooleanAdapter.toJson(writer, value_.hasReservationsEnabled)
    writer.name("timeZone")
    nullableStringAdapter.toJson(writer, value_.timeZone)
    writer.endObject()
  }
}
