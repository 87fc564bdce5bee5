/*
 * Converts between JSON objects and DispensaryItemDTO with Moshi, reading and writing 27 named
 * keys. Reading walks the object once. It matches each key against options by position, decodes
 * the value with an adapter for its type, and clears that key's bit in a mask. When every key was
 * seen, it calls the constructor directly. Otherwise it passes the mask to a reflected defaults
 * constructor, so absent keys take their declared defaults. Writing emits the same keys in the
 * same order, and the only state kept between calls is the cached reflected constructor.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DispensaryItemDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DispensaryItemDTO>() {
  /**
   * Order matters here. selectName returns the position of the matched key, and that position
   * picks the when branch in fromJson and the mask bit it clears. Inserting a key therefore shifts
   * every later branch and bit. Names not in this list give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "name",
    "category",
    "description",
    "imageUrl",
    "thcContent",
    "thcPips",
    "thcUnit",
    "cbdContent",
    "cbdPips",
    "cbdUnit",
    "strainId",
    "strainName",
    "strainKey",
    "strainSlug",
    "strainCategory",
    "strainSymbol",
    "strainPublicReviewCount",
    "strainRating",
    "brandId",
    "brandName",
    "brandSlug",
    "isReservable",
    "sortOrder",
    "variants",
    "isStaffPick",
    "staffPickOrder",
  )

  /**
   * There is one adapter per value type, shared by every field of that type. The name passed is
   * only the first field that uses it; for example, nullableStringAdapter also decodes category,
   * thcUnit, strainName and brandSlug.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
    Long::class.javaObjectType,
    emptySet(),
    "id",
  )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java,
    emptySet(),
    "name",
  )

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
    Double::class.javaObjectType,
    emptySet(),
    "thcContent",
  )

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(
    Float::class.javaObjectType,
    emptySet(),
    "strainRating",
  )

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
    Boolean::class.javaObjectType,
    emptySet(),
    "isReservable",
  )

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
    Int::class.javaObjectType,
    emptySet(),
    "sortOrder",
  )

  /**
   * Built for List<DispensaryMenuItemVariantDTO>, so each element is decoded by whatever adapter
   * Moshi resolves for the variant type.
   */
  private val nullableListOfDispensaryMenuItemVariantDTOAdapter:
      JsonAdapter<List<DispensaryMenuItemVariantDTO>?> = moshi.adapter(
    Types.newParameterizedType(
      List::class.java,
      DispensaryMenuItemVariantDTO::class.java,
    ),
    emptySet(),
    "variants",
  )

  @Volatile
  private var constructorRef: Constructor<DispensaryItemDTO>? = null

  /**
   * Capacity 39 is the exact result length: 21 characters for the prefix, 17 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("DispensaryItemDTO").append(')')
  }

  /**
   * Expects the reader at the start of an object; beginObject fails when the next token is
   * anything else.
   */
  override fun fromJson(reader: JsonReader): DispensaryItemDTO? {
    var id: Long? = null
    var name: String? = null
    var category: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var thcContent: Double? = null
    var thcPips: Double? = null
    var thcUnit: String? = null
    var cbdContent: Double? = null
    var cbdPips: Double? = null
    var cbdUnit: String? = null
    var strainId: Long? = null
    var strainName: String? = null
    var strainKey: String? = null
    var strainSlug: String? = null
    var strainCategory: String? = null
    var strainSymbol: String? = null
    var strainPublicReviewCount: Long? = null
    var strainRating: Float? = null
    var brandId: Long? = null
    var brandName: String? = null
    var brandSlug: String? = null
    var isReservable: Boolean? = null
    var sortOrder: Int? = null
    var variants: List<DispensaryMenuItemVariantDTO>? = null
    var isStaffPick: Boolean? = null
    var staffPickOrder: Int? = null
    // Starts with all 32 bits set. Bit i is cleared when key i of options is read, even if its
    // value is null. Bits 27 to 31 have no key and stay set. A duplicate key overwrites the
    // earlier value and clears an already cleared bit, so the last occurrence wins.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          // 0xfffffffe is the mask with only bit 0 zero, clearing the bit for id. Each later
          // branch n uses the mask with only bit n zero, for example 0xfffffffd for bit 1 (name).
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          category = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        4 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }

        5 -> {
          thcContent = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }

        6 -> {
          thcPips = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }

        7 -> {
          thcUnit = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }

        8 -> {
          cbdContent = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }

        9 -> {
          cbdPips = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }

        10 -> {
          cbdUnit = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }

        11 -> {
          strainId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }

        12 -> {
          strainName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }

        13 -> {
          strainKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }

        14 -> {
          strainSlug = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }

        15 -> {
          strainCategory = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }

        16 -> {
          strainSymbol = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }

        17 -> {
          strainPublicReviewCount = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }

        18 -> {
          strainRating = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }

        19 -> {
          brandId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }

        20 -> {
          brandName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }

        21 -> {
          brandSlug = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }

        22 -> {
          isReservable = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }

        23 -> {
          sortOrder = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }

        24 -> {
          variants = nullableListOfDispensaryMenuItemVariantDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }

        25 -> {
          isStaffPick = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }

        26 -> {
          staffPickOrder = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }

        -1 -> {
           // Reached for a key not in options. skipName and skipValue drop the name and its whole
           // value, nested arrays and objects included, so unknown keys are ignored.
           reader.skipName()
           reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xf8000000 has only bits 27 to 31 set. That happens only when all 27 keys were present, so
    // every parameter is supplied and the plain constructor is used without reflection. Example:
    // JSON with just id and name leaves mask0 at 0xfffffffc, which fails this test.
    if (mask0 == 0xf8000000.toInt()) {
      return DispensaryItemDTO(
        id = id,
        name = name,
        category = category,
        description = description,
        imageUrl = imageUrl,
        thcContent = thcContent,
        thcPips = thcPips,
        thcUnit = thcUnit,
        cbdContent = cbdContent,
        cbdPips = cbdPips,
        cbdUnit = cbdUnit,
        strainId = strainId,
        strainName = strainName,
        strainKey = strainKey,
        strainSlug = strainSlug,
        strainCategory = strainCategory,
        strainSymbol = strainSymbol,
        strainPublicReviewCount = strainPublicReviewCount,
        strainRating = strainRating,
        brandId = brandId,
        brandName = brandName,
        brandSlug = brandSlug,
        isReservable = isReservable,
        sortOrder = sortOrder,
        variants = variants,
        isStaffPick = isStaffPick,
        staffPickOrder = staffPickOrder,
      )
    }

    // The lookup lists the 27 parameters in declaration order, then an int mask and the marker
    // type. It must match DispensaryItemDTO's constructor exactly, or getDeclaredConstructor
    // throws NoSuchMethodException. Generics are erased, so List::class.java stands for the
    // variants list.
    val constructor = this.constructorRef ?: DispensaryItemDTO::class.java.getDeclaredConstructor(
      Long::class.javaObjectType,
      String::class.java,
      String::class.java,
      String::class.java,
      String::class.java,
      Double::class.javaObjectType,
      Double::class.javaObjectType,
      String::class.java,
      Double::class.javaObjectType,
      Double::class.javaObjectType,
      String::class.java,
      Long::class.javaObjectType,
      String::class.java,
      String::class.java,
      String::class.java,
      String::class.java,
      String::class.java,
      Long::class.javaObjectType,
      Float::class.javaObjectType,
      Long::class.javaObjectType,
      String::class.java,
      String::class.java,
      Boolean::class.javaObjectType,
      Int::class.javaObjectType,
      List::class.java,
      Boolean::class.javaObjectType,
      Int::class.javaObjectType,
      Int::class.javaPrimitiveType,
      Util.DEFAULT_CONSTRUCTOR_MARKER,
    ).also { this.constructorRef = it }
    // Arguments follow the same order. A set bit in mask0 tells the constructor to ignore the
    // passed value and use that parameter's declared default. With mask 0xfffffffc, id and name
    // keep the values read and the other 25 take their defaults. The trailing null fills the
    // marker slot.
    return constructor.newInstance(
      id,
      name,
      category,
      description,
      imageUrl,
      thcContent,
      thcPips,
      thcUnit,
      cbdContent,
      cbdPips,
      cbdUnit,
      strainId,
      strainName,
      strainKey,
      strainSlug,
      strainCategory,
      strainSymbol,
      strainPublicReviewCount,
      strainRating,
      brandId,
      brandName,
      brandSlug,
      isReservable,
      sortOrder,
      variants,
      isStaffPick,
      staffPickOrder,
      mask0,
      null
    )
  }

  /**
   * Unlike reading, a null value is rejected here. Callers needing JSON null output must go
   * through a nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value: DispensaryItemDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written in options order, including those whose value is null. Whether a null
    // pair reaches the output depends on the writer's serializeNulls setting.
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value.category)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("thcContent")
    nullableDoubleAdapter.toJson(writer, value.thcContent)
    writer.name("thcPips")
    nullableDoubleAdapter.toJson(writer, value.thcPips)
    writer.name("thcUnit")
    nullableStringAdapter.toJson(writer, value.thcUnit)
    writer.name("cbdContent")
    nullableDoubleAdapter.toJson(writer, value.cbdContent)
    writer.name("cbdPips")
    nullableDoubleAdapter.toJson(writer, value.cbdPips)
    writer.name("cbdUnit")
    nullableStringAdapter.toJson(writer, value.cbdUnit)
    writer.name("strainId")
    nullableLongAdapter.toJson(writer, value.strainId)
    writer.name("strainName")
    nullableStringAdapter.toJson(writer, value.strainName)
    writer.name("strainKey")
    nullableStringAdapter.toJson(writer, value.strainKey)
    writer.name("strainSlug")
    nullableStringAdapter.toJson(writer, value.strainSlug)
    writer.name("strainCategory")
    nullableStringAdapter.toJson(writer, value.strainCategory)
    writer.name("strainSymbol")
    nullableStringAdapter.toJson(writer, value.strainSymbol)
    writer.name("strainPublicReviewCount")
    nullableLongAdapter.toJson(writer, value.strainPublicReviewCount)
    writer.name("strainRating")
    nullableFloatAdapter.toJson(writer, value.strainRating)
    writer.name("brandId")
    nullableLongAdapter.toJson(writer, value.brandId)
    writer.name("brandName")
    nullableStringAdapter.toJson(writer, value.brandName)
    writer.name("brandSlug")
    nullableStringAdapter.toJson(writer, value.brandSlug)
    writer.name("isReservable")
    nullableBooleanAdapter.toJson(writer, value.isReservable)
    writer.name("sortOrder")
    nullableIntAdapter.toJson(writer, value.sortOrder)
    writer.name("variants")
    nullableListOfDispensaryMenuItemVariantDTOAdapter.toJson(writer, value.variants)
    writer.name("isStaffPick")
    nullableBooleanAdapter.toJson(writer, value.isStaffPick)
    writer.name("staffPickOrder")
    nullableIntAdapter.toJson(writer, value.staffPickOrder)
    // Closes the object opened above; the writer needs beginObject and endObject balanced before
    // the next value.
    writer.endObject()
  }
}
