/*
 * Reads and writes a MenuItemBrandDTO as a JSON object with Moshi, using one reusable adapter per
 * value type. fromJson walks the object's keys and matches each against the fixed name table. It
 * decodes the value and clears that key's bit in a presence mask. When every key was seen, the
 * primary constructor is used; otherwise the mask goes to the default-argument constructor, so
 * absent properties keep their declared defaults. toJson emits the same ten keys in the table's
 * order.
 */
package melvetix.android.core.network.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MenuItemBrandDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MenuItemBrandDTO>() {
  /**
   * Positions here are both the indexes selectName returns and the bit numbers in the mask. Adding
   * or reordering a key means updating the when branches, the mask constants and the constructor
   * parameter list together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("availableCountries",
      "buyBoxEnabled", "description", "id", "informationWebsite", "isProductAffiliateLinksEnabled",
      "logo", "name", "slug", "tagline")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "availableCountries")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "buyBoxEnabled")

  /**
   * Shared by all six String properties; the Boolean adapter above likewise serves both flags.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Filled lazily on the first object that lacks some key. It is volatile so other threads see the
   * cached constructor, though two concurrent first calls may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<MenuItemBrandDTO>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MenuItemBrandDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): MenuItemBrandDTO {
    var availableCountries: List<String>? = null
    var buyBoxEnabled: Boolean? = null
    var description: String? = null
    var id: Long? = null
    var informationWebsite: String? = null
    var isProductAffiliateLinksEnabled: Boolean? = null
    var logo: String? = null
    var name: String? = null
    var slug: String? = null
    var tagline: String? = null
    // Starts with all bits set, and bit n is cleared when key n is read. This happens even if the
    // value is JSON null, so an explicit null is kept rather than replaced by a default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          availableCountries = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          buyBoxEnabled = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          informationWebsite = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          isProductAffiliateLinksEnabled = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          logo = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          slug = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          tagline = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All ten low bits cleared means every key was present. Example: an object with only id and
    // name clears bits 3 and 7, giving 0xffffff77, so it falls through to the default-argument
    // path.
    if (mask == 0xfffffc00.toInt()) {
      return MenuItemBrandDTO(
        availableCountries = availableCountries,
        buyBoxEnabled = buyBoxEnabled,
        description = description,
        id = id,
        informationWebsite = informationWebsite,
        isProductAffiliateLinksEnabled = isProductAffiliateLinksEnabled,
        logo = logo,
        name = name,
        slug = slug,
        tagline = tagline,
      )
    }
    val localConstructor: Constructor<MenuItemBrandDTO>? = this.constructorRef
    val constructorToUse: Constructor<MenuItemBrandDTO> = if (localConstructor == null) {
      // The parameter list is the ten properties plus the Int mask and the marker type that
      // selects Kotlin's default-argument constructor. It must match the class's properties in
      // order and type.
      MenuItemBrandDTO::class.java.getDeclaredConstructor(List::class.java,
          Boolean::class.javaObjectType, String::class.java, Long::class.javaObjectType, String::class.java,
          Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
    } else {
      localConstructor
    }
    // The trailing null fills the marker slot.
    return constructorToUse.newInstance(
      availableCountries,
      buyBoxEnabled,
      description,
      id,
      informationWebsite,
      isProductAffiliateLinksEnabled,
      logo,
      name,
      slug,
      tagline,
      mask,
      null,
    )
  }

  override fun toJson(writer: JsonWriter, value_: MenuItemBrandDTO?) {
    // Callers that need to write null must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availableCountries")
    nullableListOfStringAdapter.toJson(writer, value_.availableCountries)
    writer.name("buyBoxEnabled")
    nullableBooleanAdapter.toJson(writer, value_.buyBoxEnabled)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("informationWebsite")
    nullableStringAdapter.toJson(writer, value_.informationWebsite)
    writer.name("isProductAffiliateLinksEnabled")
    nullableBooleanAdapter.toJson(writer, value_.isProductAffiliateLinksEnabled)
    writer.name("logo")
    nullableStringAdapter.toJson(writer, value_.logo)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.name("tagline")
    nullableStringAdapter.toJson(writer, value_.tagline)
    writer.endObject()
  }
}
