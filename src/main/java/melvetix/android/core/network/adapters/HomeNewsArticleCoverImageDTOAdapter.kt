package melvetix.android.core.network.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Token.BEGIN_ARRAY
import com.squareup.moshi.JsonReader.Token.STRING
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import melvetix.android.core.network.model.home.CoverImageDTO
import melvetix.android.core.network.model.home.HomeNewsArticleCoverImageDTO
import java.lang.reflect.Type

/**
 * A Moshi adapter for [HomeNewsArticleCoverImageDTO]
 * that handles a JSON structure that looks like the following:
 *
 * ```
 * "coverImage": [
 *   {
 *     "caption": null,
 *     "copyrightHolder": null,
 *     "id": 25346,
 *     "sourceUrl": [THE URL],
 *     "title": [THE TITLE]
 *   }
 * ]
 * ```
 */
class HomeNewsArticleCoverImageDTOAdapter(
    private val moshi: Moshi,
) : JsonAdapter<HomeNewsArticleCoverImageDTO>() {
    private val listOfCoverImageObjectsAdapter: JsonAdapter<List<CoverImageDTO>> by lazy {
        val type = Types.newParameterizedType(List::class.java, CoverImageDTO::class.java)
        moshi.adapter(type)
    }

    /**
     * Accepts either a bare URL string or an array of image objects. Only the first image's
     * sourceUrl is kept.
     */
    override fun fromJson(reader: JsonReader): HomeNewsArticleCoverImageDTO? {
        val token = reader.peek()

        return when (token) {
            STRING -> HomeNewsArticleCoverImageDTO(url = reader.nextString())
            BEGIN_ARRAY -> {
                // An empty array still gives a DTO, with a null url, rather than null.
                val imageUrl =
                    listOfCoverImageObjectsAdapter
                        .fromJson(reader)
                        ?.firstOrNull()
                        ?.sourceUrl
                HomeNewsArticleCoverImageDTO(url = imageUrl)
            }
            else -> {
                // Other tokens, including JSON null, are consumed and map to null, so the
                // enclosing object keeps parsing.
                reader.skipValue()
                null
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: HomeNewsArticleCoverImageDTO?) {
        // Serialization is not supported; this adapter is only used for reading.
    }

    class Factory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
            val rawType = Types.getRawType(type)

            // Only the raw type is compared, so annotations on the field are ignored.
            return if (rawType == HomeNewsArticleCoverImageDTO::class.java) {
                HomeNewsArticleCoverImageDTOAdapter(moshi)
            } else {
                null
            }
        }
    }
}
