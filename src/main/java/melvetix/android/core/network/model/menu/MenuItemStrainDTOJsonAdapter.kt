/*
 * Reads and writes MenuItemStrainDTO as a flat JSON object through Moshi. The constructor asks the
 * given Moshi instance for one delegate adapter per distinct property type, and both directions
 * route every property through those delegates. toJson emits all 21 names in a fixed order, while
 * fromJson matches incoming names against the options table by index, fills nullable locals and
 * builds the DTO at the end. The options order, the index branches in fromJson and the DTO's
 * property list must stay aligned; no state changes after construction.
 */
package melvetix.android.core.network.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class MenuItemStrainDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MenuItemStrainDTO>() {
  /**
   * Position in this list is the index selectName returns, so "averageRating" is 0 and
   * "stockNugImage" is 20; a new name must be appended and given the matching branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("averageRating",
      "cannabinoidDataProducerCount", "cannabinoids", "category", "chemotype", "description",
      "descriptionPlain", "distanceMi", "id", "name", "populationRank", "reviewCount", "slug",
      "strainId", "symbol", "terpeneDataProducerCount", "terps", "topEffect", "topTerp", "nugImage",
      "stockNugImage")

  /**
   * Each delegate is shared by every property of its type, though the last argument names just one
   * of them; the Long one, for example, serves cannabinoidDataProducerCount, id and strainId.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "averageRating")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "cannabinoidDataProducerCount")

  private val nullableMapOfStringCannabinoidDTOAdapter: JsonAdapter<Map<String, CannabinoidDTO>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      CannabinoidDTO::class.java), emptySet(), "cannabinoids")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "category")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "distanceMi")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "populationRank")

  /**
   * Serves both terps and topTerp, so topTerp is a keyed map just like terps, not a single
   * terpene.
   */
  private val nullableMapOfStringTerpeneDTOAdapter: JsonAdapter<Map<String, TerpeneDTO>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      TerpeneDTO::class.java), emptySet(), "terps")

  /**
   * Only the top-level value is rejected when null; null properties are handed to their delegates,
   * which are typed to accept null.
   */
  override fun toJson(writer: JsonWriter, value_: MenuItemStrainDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Names go out in the same order as the options table, though fromJson does not depend on that
    // order.
    writer.name("averageRating")
    this.nullableFloatAdapter.toJson(writer, value_.averageRating)
    writer.name("cannabinoidDataProducerCount")
    this.nullableLongAdapter.toJson(writer, value_.cannabinoidDataProducerCount)
    writer.name("cannabinoids")
    this.nullableMapOfStringCannabinoidDTOAdapter.toJson(writer, value_.cannabinoids)
    writer.name("category")
    this.nullableStringAdapter.toJson(writer, value_.category)
    writer.name("chemotype")
    this.nullableStringAdapter.toJson(writer, value_.chemotype)
    writer.name("description")
    this.nullableStringAdapter.toJson(writer, value_.description)
    writer.name("descriptionPlain")
    this.nullableStringAdapter.toJson(writer, value_.descriptionPlain)
    writer.name("distanceMi")
    this.nullableDoubleAdapter.toJson(writer, value_.distanceMi)
    writer.name("id")
    this.nullableLongAdapter.toJson(writer, value_.id)
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value_.name)
    writer.name("populationRank")
    this.nullableIntAdapter.toJson(writer, value_.populationRank)
    writer.name("reviewCount")
    this.nullableIntAdapter.toJson(writer, value_.reviewCount)
    writer.name("slug")
    this.nullableStringAdapter.toJson(writer, value_.slug)
    writer.name("strainId")
    this.nullableLongAdapter.toJson(writer, value_.strainId)
    writer.name("symbol")
    this.nullableStringAdapter.toJson(writer, value_.symbol)
    writer.name("terpeneDataProducerCount")
    this.nullableIntAdapter.toJson(writer, value_.terpeneDataProducerCount)
    writer.name("terps")
    this.nullableMapOfStringTerpeneDTOAdapter.toJson(writer, value_.terps)
    writer.name("topEffect")
    this.nullableStringAdapter.toJson(writer, value_.topEffect)
    writer.name("topTerp")
    this.nullableMapOfStringTerpeneDTOAdapter.toJson(writer, value_.topTerp)
    writer.name("nugImage")
    this.nullableStringAdapter.toJson(writer, value_.nugImage)
    writer.name("stockNugImage")
    this.nullableStringAdapter.toJson(writer, value_.stockNugImage)
    writer.endObject()
  }

  /**
   * The 47 only presizes the builder; the result just names the adapted type for debugging.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("MenuItemStrainDTO").append(')')
  }

  /**
   * Any key may be missing or repeated: absent keys leave their local at null, and a repeated key
   * overwrites the earlier value, so the last occurrence wins.
   */
  override fun fromJson(reader: JsonReader): MenuItemStrainDTO {
    var averageRating0: Float? = null
    var cannabinoidDataProducerCount0: Long? = null
    var cannabinoids0: Map<String, CannabinoidDTO>? = null
    var category0: String? = null
    var chemotype0: String? = null
    var description0: String? = null
    var descriptionPlain0: String? = null
    var distanceMi0: Double? = null
    var id0: Long? = null
    var name0: String? = null
    var populationRank0: Int? = null
    var reviewCount0: Int? = null
    var slug0: String? = null
    var strainId0: Long? = null
    var symbol0: String? = null
    var terpeneDataProducerCount0: Int? = null
    var terps0: Map<String, TerpeneDTO>? = null
    var topEffect0: String? = null
    var topTerp0: Map<String, TerpeneDTO>? = null
    var nugImage0: String? = null
    var stockNugImage0: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the option index for a known name or -1 otherwise; for input
      // {"slug":"x"} it returns 12 and the slug0 branch runs.
      when (reader.selectName(this.options)) {
        // A JSON null stores null; a value of the wrong JSON type makes the delegate throw,
        // abandoning the whole object.
        0 -> averageRating0 = this.nullableFloatAdapter.fromJson(reader)
        1 -> cannabinoidDataProducerCount0 = this.nullableLongAdapter.fromJson(reader)
        2 -> cannabinoids0 = this.nullableMapOfStringCannabinoidDTOAdapter.fromJson(reader)
        3 -> category0 = this.nullableStringAdapter.fromJson(reader)
        4 -> chemotype0 = this.nullableStringAdapter.fromJson(reader)
        5 -> description0 = this.nullableStringAdapter.fromJson(reader)
        6 -> descriptionPlain0 = this.nullableStringAdapter.fromJson(reader)
        7 -> distanceMi0 = this.nullableDoubleAdapter.fromJson(reader)
        8 -> id0 = this.nullableLongAdapter.fromJson(reader)
        9 -> name0 = this.nullableStringAdapter.fromJson(reader)
        // Int delegates reject numbers that are fractional or outside Int range, such as 1.5 or
        // 3000000000, so the read fails.
        10 -> populationRank0 = this.nullableIntAdapter.fromJson(reader)
        11 -> reviewCount0 = this.nullableIntAdapter.fromJson(reader)
        12 -> slug0 = this.nullableStringAdapter.fromJson(reader)
        13 -> strainId0 = this.nullableLongAdapter.fromJson(reader)
        14 -> symbol0 = this.nullableStringAdapter.fromJson(reader)
        15 -> terpeneDataProducerCount0 = this.nullableIntAdapter.fromJson(reader)
        16 -> terps0 = this.nullableMapOfStringTerpeneDTOAdapter.fromJson(reader)
        17 -> topEffect0 = this.nullableStringAdapter.fromJson(reader)
        18 -> topTerp0 = this.nullableMapOfStringTerpeneDTOAdapter.fromJson(reader)
        19 -> nugImage0 = this.nullableStringAdapter.fromJson(reader)
        20 -> stockNugImage0 = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unconsumed, so skipName must come first; skipValue
          // then discards the value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the caller's reader continues after this object.
    reader.endObject()
    // No property is required: every argument is passed explicitly, so a missing key yields null
    // here regardless of any constructor default.
    return MenuItemStrainDTO(
        averageRating = averageRating0,
        cannabinoidDataProducerCount = cannabinoidDataProducerCount0,
        cannabinoids = cannabinoids0,
        category = category0,
        chemotype = chemotype0,
        description = description0,
        descriptionPlain = descriptionPlain0,
        distanceMi = distanceMi0,
        id = id0,
        name = name0,
        populationRank = populationRank0,
        reviewCount = reviewCount0,
        slug = slug0,
        strainId = strainId0,
        symbol = symbol0,
        terpeneDataProducerCount = terpeneDataProducerCount0,
        terps = terps0,
        topEffect = topEffect0,
        topTerp = topTerp0,
        nugImage = nugImage0,
        stockNugImage = stockNugImage0,
    )
  }
}
