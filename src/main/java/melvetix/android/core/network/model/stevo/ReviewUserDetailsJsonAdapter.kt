/*
 * Reads and writes ReviewUserDetails as a JSON object with the nullable boolean keys hasFlagged
 * and hasVoted. fromJson tracks the keys it sees in a bit mask. If both keys appeared it calls the
 * constructor directly; if either was missing it uses the cached reflective defaults constructor.
 * toJson writes both keys in a fixed order.
 */
package melvetix.android.core.network.model.stevo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ReviewUserDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReviewUserDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hasFlagged", "hasVoted")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasFlagged")

  @Volatile
  private var constructorRef: Constructor<ReviewUserDetails>? = null

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ReviewUserDetails").append(')') }

  public override fun fromJson(reader: JsonReader): ReviewUserDetails {
    var hasFlagged: Boolean? = null
    var hasVoted: Boolean? = null
    // Bit 0 stands for hasFlagged and bit 1 for hasVoted. A bit that is still set tells the
    // defaults constructor to use false for that field.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          hasFlagged = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          hasVoted = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has the low two bits cleared, so both keys appeared. An absent key yields false,
    // but an explicit JSON null stays null because the value is passed on exactly as read.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ReviewUserDetails(
          hasFlagged = hasFlagged,
          hasVoted = hasVoted
      )
    }
    // The constructor is cached after the first lookup. Its signature is the two boxed Booleans,
    // then the int mask, then the marker type.
    val localConstructor: Constructor<ReviewUserDetails> = this.constructorRef ?:
        ReviewUserDetails::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
        Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        hasFlagged,
        hasVoted,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: ReviewUserDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hasFlagged")
    nullableBooleanAdapter.toJson(writer, value.hasFlagged)
    writer.name("hasVoted")
    nullableBooleanAdapter.toJson(writer, value.hasVoted)
    writer.endObject()
  }
}
