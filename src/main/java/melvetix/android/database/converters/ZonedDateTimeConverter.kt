/*
 * Room type converter that stores a ZonedDateTime as its ISO-8601 text and parses that text back;
 * a null time is stored as null.
 */
package melvetix.android.database.converters

import androidx.room.TypeConverter
import java.time.ZonedDateTime

class ZonedDateTimeConverter {

    @TypeConverter
    fun fromTimeStamp(s: String): ZonedDateTime = ZonedDateTime.parse(s)

    @TypeConverter
    fun dateTimeToTimeStamp(time: ZonedDateTime?): String? = time?.toString()
}
