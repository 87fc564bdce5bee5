/*
 * Parses one JSON review object into one of two UserReviewDTO subtypes, chosen by its "reviewType"
 * field. fromJson first scans a peeked copy of the object for that field, then reads the real
 * object with the builder for the matching subtype. A missing or unknown type skips the whole
 * value and yields null. readReview drives the field loop: fields shared by both subtypes go
 * through readCommonField into the builder interface, the subtype's own field goes through a
 * lambda, and anything else is skipped.
 */
package melvetix.android.core.network.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime
import melvetix.android.core.network.model.dispensary.DispensaryDTO
import melvetix.android.core.network.model.stevo.StrainDTO
import melvetix.android.core.network.model.user.DispensaryUserReviewDTO
import melvetix.android.core.network.model.user.StrainUserReviewDTO
import melvetix.android.core.network.model.user.UserReviewDTO

class UserReviewDTOAdapter(private val moshi: Moshi) : JsonAdapter<UserReviewDTO?>() {

    /**
     * Adapters are looked up once at construction and reused for every field read.
     */
    private val zonedDateTimeAdapter = moshi.adapter(ZonedDateTime::class.java)
    /**
     * javaObjectType selects the boxed Long, so the result is nullable and fits the builder's
     * Long? property.
     */
    private val longAdapter = moshi.adapter(Long::class.javaObjectType)
    private val stringAdapter = moshi.adapter(String::class.java)
    private val doubleAdapter = moshi.adapter(Double::class.javaObjectType)

    // Writing is not supported; nothing is emitted.
    override fun toJson(writer: JsonWriter, value: UserReviewDTO?) {
    }

    override fun fromJson(reader: JsonReader): UserReviewDTO? {
        // Look ahead for the review type without consuming the main reader.
        val peekJson = reader.peekJson()
        // For example, {"reviewType":"strainReview",...} goes to readStrainReview, while an object
        // without the field leaves the empty string and falls to else.
        return when (getReviewType(peekJson)) {
            "dispensaryReview" -> readDispensaryReview(reader)
            "strainReview" -> readStrainReview(reader)
            else -> {
                // Skipping consumes the whole object so the enclosing reader stays aligned, for
                // instance on the next element of a list.
                reader.skipValue()
                null
            }
        }
    }

    /**
     * The value must be an object: beginObject throws on anything else, such as a JSON null.
     */
    private fun getReviewType(reader: JsonReader): String {
        var reviewType = ""
        reader.beginObject()
        while (reader.hasNext()) {
            if (reader.nextName() == "reviewType") {
                // nextString throws if reviewType is not a string; if the name appears twice, the
                // later value wins.
                reviewType = reader.nextString()
            } else {
                reader.skipValue()
            }
        }
        reader.endObject()

        return reviewType
    }

    private fun readDispensaryReview(reader: JsonReader): UserReviewDTO {
        val builder = DispensaryReviewDTOBuilder()
        readReview(reader, builder) { name ->
            when (name) {
                "dispensary" -> {
                    // This adapter is looked up each time the field appears rather than cached
                    // like the common ones.
                    builder.dispensary = moshi.adapter(DispensaryDTO::class.java).fromJson(reader)
                    true
                }
                else -> false
            }
        }

        return builder.build()
    }

    private fun readStrainReview(reader: JsonReader): UserReviewDTO {
        val builder = StrainUserReviewDTOBuilder()
        readReview(reader, builder) { name ->
            when (name) {
                "strain" -> {
                    builder.strain = moshi.adapter(StrainDTO::class.java).fromJson(reader)
                    true
                }
                else -> false
            }
        }

        return builder.build()
    }

    /**
     * readBlock must return true only when it has consumed the value; otherwise the value is
     * skipped here, and a mismatch would leave the reader out of position.
     */
    private fun readReview(reader: JsonReader, output: UserReviewDTOBuilder, readBlock: (String) -> Boolean) {
        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            // The || short-circuits, so common names such as "id" never reach the subtype lambda.
            val handled = readCommonField(name, reader, output) || readBlock(name)
            if (!handled) {
                reader.skipValue()
            }
        }
        reader.endObject()
    }

    private fun readCommonField(fieldName: String, reader: JsonReader, output: UserReviewDTOBuilder): Boolean {
        return when (fieldName) {
            "reviewType" -> {
                // reviewType is read again from the main reader because the peek consumed only the
                // copy.
                output.reviewType = stringAdapter.fromJson(reader)
                true
            }
            "rating" -> {
                // Rating is read as Double, so both 4 and 4.5 parse.
                output.rating = doubleAdapter.fromJson(reader)
                true
            }
            "id" -> {
                output.id = longAdapter.fromJson(reader)
                true
            }
            "text" -> {
                output.text = stringAdapter.fromJson(reader)
                true
            }
            "created" -> {
                output.created = zonedDateTimeAdapter.fromJson(reader)
                true
            }
            else -> false
        }
    }

    /**
     * Lets readCommonField fill either builder through one set of properties, while build picks
     * the concrete subtype.
     */
    private interface UserReviewDTOBuilder {
        fun build(): UserReviewDTO
        var id: Long?
        var rating: Double?
        var text: String?
        var created: ZonedDateTime?
        var reviewType: String?
    }

    /**
     * Every property starts null, so any field absent from the JSON reaches the DTO as null.
     */
    private class DispensaryReviewDTOBuilder : UserReviewDTOBuilder {
        override var text: String? = null
            set(value) {
                field = value
            }
        override var rating: Double? = null
            set(value) {
                field = value
            }
        override var id: Long? = null
            set(value) {
                field = value
            }
        override var reviewType: String? = null
            set(value) {
                field = value
            }
        override var created: ZonedDateTime? = null
            set(value) {
                field = value
            }
        var dispensary: DispensaryDTO? = null
            set(value) {
                field = value
            }

        /**
         * Arguments are positional, so this order (id, created, reviewType, text, rating,
         * dispensary) must match the DTO constructor.
         */
        override fun build(): UserReviewDTO {
            return DispensaryUserReviewDTO(
                id,
                created,
                reviewType,
                text,
                rating,
                dispensary
            )
        }
    }

    private class StrainUserReviewDTOBuilder : UserReviewDTOBuilder {
        override var text: String? = null
            set(value) {
                field = value
            }
        override var rating: Double? = null
            set(value) {
                field = value
            }
        override var id: Long? = null
            set(value) {
                field = value
            }
        override var reviewType: String? = null
            set(value) {
                field = value
            }
        override var created: ZonedDateTime? = null
            set(value) {
                field = value
            }
        var strain: StrainDTO? = null
            set(value) {
                field = value
            }

        /**
         * Same positional order as the dispensary builder, with strain in the last slot.
         */
        override fun build(): UserReviewDTO {
            return StrainUserReviewDTO(
                id,
                created,
                reviewType,
                text,
                rating,
                strain
            )
        }
    }

}
