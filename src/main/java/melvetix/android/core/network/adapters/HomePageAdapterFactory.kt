/*
 * Decodes polymorphic home page blocks by reading the "special" label inside each block's "style"
 * object and choosing the BlockDTO subclass registered for that label. The factory answers only
 * for the raw BlockDTO type. It builds one Moshi adapter per subclass in typeMap's sorted order,
 * so an adapter's list index equals its label's index in the labels options. HomePageAdapter first
 * scans a peeked copy of the reader to find the label, then decodes the untouched real reader with
 * the matching adapter. Writing produces no output.
 */
package melvetix.android.core.network.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import melvetix.android.core.network.model.home.BlockDTO
import melvetix.android.core.network.model.home.DealsBlockDTO
import melvetix.android.core.network.model.home.DispensaryFinderBlockDTO
import melvetix.android.core.network.model.home.HomeBlockType
import melvetix.android.core.network.model.home.MobileFeaturedBlockDTO
import melvetix.android.core.network.model.home.NearbyPickupBlockDTO
import melvetix.android.core.network.model.home.NewsBlockDTO
import melvetix.android.core.network.model.home.StrainExplorerBlockDTO
import melvetix.android.core.network.model.home.VideoPlaylistBlockDTO
import java.lang.reflect.Type
import java.util.SortedMap

class HomePageAdapterFactory : JsonAdapter.Factory {
    /**
     * Keys and values iterate in the same sorted order, so a label's position among the keys is
     * its class's position among the values.
     */
    private val typeMap: SortedMap<String, Class<out BlockDTO<*>>> =
        sortedMapOf(
            HomeBlockType.MOBILE_FEATURED.apiName to MobileFeaturedBlockDTO::class.java,
            HomeBlockType.NEARBY_PICKUP.apiName to NearbyPickupBlockDTO::class.java,
            HomeBlockType.DISPENSARY_FINDER.apiName to DispensaryFinderBlockDTO::class.java,
            HomeBlockType.STRAIN_EXPLORER.apiName to StrainExplorerBlockDTO::class.java,
            HomeBlockType.NEARBY_DEALS.apiName to DealsBlockDTO::class.java,
            HomeBlockType.TRENDING_NEWS.apiName to NewsBlockDTO::class.java,
            HomeBlockType.VIDEO_PLAYLIST.apiName to VideoPlaylistBlockDTO::class.java,
        )

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (Types.getRawType(type) != BlockDTO::class.java) {
            return null
        }

        val jsonAdapters = typeMap.values.map { moshi.adapter(it) }

        // nullSafe returns null for a JSON null without calling fromJson, whose beginObject would
        // throw on a null token.
        return HomePageAdapter(typeMap, jsonAdapters).nullSafe()
    }

    class HomePageAdapter(private val typeMap: SortedMap<String, Class<out BlockDTO<*>>>,
                          private val jsonAdapters: List<JsonAdapter<*>>,
    ): JsonAdapter<BlockDTO<*>>() {
        private val labels = JsonReader.Options.of(*(typeMap.keys.toList().toTypedArray()))
        private val styleKey = JsonReader.Options.of("style")
        private val specialKey = JsonReader.Options.of("special")

        override fun fromJson(reader: JsonReader): BlockDTO<*>? {
            // The peeked copy is consumed by the label search while the real reader stays at the
            // start of the block, so the chosen adapter still sees every field, style included.
            val copy = reader.peekJson()
            val index = labelIndex(copy)

            return jsonAdapters[index].fromJson(reader) as BlockDTO<*>?
        }

        /**
         * Finds the "special" label of a vertical in the JsonReader that looks like this:
         *
         * ```
         * "verticals":[
         *  {
         *    "title":"Featured",
         *    "style":{
         *      "special":"mobileFeatured"
         *    },
         *    ......
         * ```
         * This returns the index of that label in [labels].
         */
        private fun labelIndex(reader: JsonReader): Int {
            reader.beginObject()

            while (reader.hasNext()) {
                // selectName consumes a name only on a match, so any other field, such as "title",
                // has its name and whole value skipped here.
                if (reader.selectName(styleKey) == -1) {
                    reader.skipName()
                    reader.skipValue()

                    continue
                }

                reader.beginObject()

                while (reader.hasNext()) {
                    if (reader.selectName(specialKey) == -1) {
                        reader.skipName()
                        reader.skipValue()

                        continue
                    }

                    // On a match selectString consumes the value and returns its index in labels;
                    // on a miss the string stays unread, so nextString can quote it in the error.
                    val result = reader.selectString(labels)

                    if (result != -1) {
                        return result
                    }

                    throw JsonDataException("Expected one of ${typeMap.keys} for key special but found '${reader.nextString()}'. Register a subtype for this label.")
                }
            }

            // Reached when the block has no "style" key and also when "style" lacks "special",
            // since the inner loop then ends at the style object's close and hasNext reports
            // false.
            throw JsonDataException("Missing label for special")
        }

        override fun toJson(writer: JsonWriter, value: BlockDTO<*>?) {
            // Serialization is not supported; this adapter is only used for reading.
        }
    }
}
