/*
 * Converts between JSON objects and DealSearchResultMetadataDTO for Moshi. fromJson matches each
 * key by its index in options, decodes the value with that property's delegate adapter, and clears
 * one mask bit per property seen. If all three were seen it calls the primary constructor;
 * otherwise it uses the cached default-argument constructor with the mask. toJson writes the three
 * properties in a fixed order.
 */
package melvetix.android.core.network.model.deal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DealSearchResultMetadataDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<DealSearchResultMetadataDTO>() {

    /**
     * Filled on the first fromJson call that needs defaults; volatile so one thread's lookup is
     * visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<DealSearchResultMetadataDTO>? = null

    /**
     * The when branches in fromJson depend on this order (0, 1, 2); reordering names means
     * renumbering those branches and their mask bits.
     */
    private val options = JsonReader.Options.of("availableFilters", "availableSorts", "totalCount")

    private val nullableListOfDealFilterDTOAdapter =
        moshi.adapter<List<DealFilterDTO>?>(
            Types.newParameterizedType(List::class.java, DealFilterDTO::class.java),
            emptySet(),
            "availableFilters"
        )

    private val nullableListOfStringAdapter =
        moshi.adapter<List<String>?>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "availableSorts"
        )

    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "totalCount")

    override fun toString(): String = "GeneratedJsonAdapter(DealSearchResultMetadataDTO)".length.let {
        StringBuilder(it).append("GeneratedJsonAdapter(DealSearchResultMetadataDTO)")
    }.toString()

    override fun fromJson(reader: JsonReader): DealSearchResultMetadataDTO? {
        var result: DealSearchResultMetadataDTO? = null

        reader.beginObject()
        var availableFilters: List<DealFilterDTO>? = null
        var availableSorts: List<String>? = null
        var totalCount: Int? = null
        // A cleared bit marks a property that was present in the JSON.
        var mask = -1

        while (reader.hasNext()) {
            // selectName returns -1 for an unknown key without consuming it, so the else branch
            // must skip the name before the value.
            when (reader.selectName(options)) {
                0 -> {
                    availableFilters = nullableListOfDealFilterDTOAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    availableSorts = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    totalCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing bits 1, 2 and 4 from -1 gives -8, so this holds only when all three keys
        // appeared; if only totalCount appeared the mask is -5, with bits 0 and 1 still set.
        if (mask == -8) {
            result = DealSearchResultMetadataDTO(
                availableFilters = availableFilters,
                availableSorts = availableSorts,
                totalCount = totalCount
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor.
            var constructor = constructorRef
            if (constructor == null) {
                // Besides the three properties, the synthetic constructor takes an int mask of
                // properties to default and a marker argument.
                constructor = DealSearchResultMetadataDTO::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
            }

            // A key present with a JSON null still clears its bit, so that property keeps null
            // instead of taking its default.
            result = constructor.newInstance(availableFilters, availableSorts, totalCount, mask, null)
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value_: DealSearchResultMetadataDTO?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Every name is written, and each value goes through its delegate even when it is null.
        writer.beginObject()
        writer.name("availableFilters")
        nullableListOfDealFilterDTOAdapter.toJson(writer, value_.availableFilters)

        writer.name("availableSorts")
        nullableListOfStringAdapter.toJson(writer, value_.availableSorts)

        writer.name("totalCount")
        nullableIntAdapter.toJson(writer, value_.totalCount)
        writer.endObject()
    }
}
