/*
 * Reads a news article's categories from a JSON array whose elements are plain strings, category
 * objects with a name, or a mix of both, and keeps the names in array order inside a
 * HomeNewsArticleCategoryDTO. Object elements go through Moshi's own CategoryDTO adapter, and the
 * nested Factory hands this adapter to Moshi only when the raw type is HomeNewsArticleCategoryDTO.
 * Writing produces no output.
 */
package melvetix.android.core.network.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Token.BEGIN_ARRAY
import com.squareup.moshi.JsonReader.Token.BEGIN_OBJECT
import com.squareup.moshi.JsonReader.Token.STRING
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import melvetix.android.core.network.model.home.CategoryDTO
import melvetix.android.core.network.model.home.HomeNewsArticleCategoryDTO
import java.lang.reflect.Type

class HomeNewsArticleCategoryDTOAdapter(
    private val moshi: Moshi,
) : JsonAdapter<HomeNewsArticleCategoryDTO>() {
    /**
     * Looked up lazily, so Moshi is asked for the CategoryDTO adapter only when the first object
     * element shows up.
     */
    private val categoryObjectAdapter: JsonAdapter<CategoryDTO> by lazy { moshi.adapter(CategoryDTO::class.java) }

    override fun fromJson(reader: JsonReader): HomeNewsArticleCategoryDTO? {
        val categoryNames = ArrayList<String>()
        val token = reader.peek()

        when (token) {
            BEGIN_ARRAY -> {
                reader.beginArray()

                while (reader.hasNext()) {
                    when (reader.peek()) {
                        STRING -> {
                            categoryNames.add(reader.nextString())
                        }
                        BEGIN_OBJECT -> {
                            // An object whose name is null or blank adds nothing, so ["a",
                            // {"name":" "}, 3] yields ["a"], because the number falls to
                            // skipValue.
                            categoryObjectAdapter.fromJson(reader)?.name?.also { name ->
                                if (name.isNotBlank()) {
                                    categoryNames.add(name)
                                }
                            }
                        }
                        else -> reader.skipValue()
                    }
                }

                reader.endArray()
            }
            else -> {
                // A non-array value, JSON null included, is consumed so the reader stays aligned
                // for the next field, and the field decodes to null.
                reader.skipValue()
                return null
            }
        }

        // An empty array gives a DTO with an empty list, not null.
        return HomeNewsArticleCategoryDTO(categories = categoryNames)
    }

    override fun toJson(writer: JsonWriter, value: HomeNewsArticleCategoryDTO?) {
        // Serialization is not supported; this adapter is only used for reading.
    }

    class Factory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
            val rawType = Types.getRawType(type)

            return if (rawType == HomeNewsArticleCategoryDTO::class.java) {
                HomeNewsArticleCategoryDTOAdapter(moshi)
            } else {
                null
            }
        }
    }
}
