/*
 * Serializable record of a weekly status change (a weekday, a raw type string and a local time)
 * with value equality, hashing and text form.
 */
package melvetix.mobile.networking.models.common.dispensary

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

@Serializable
class DispensaryStatusChangeAtDTO(
        val day: DayOfWeek? = null,
        val type: String? = null,
        val time: LocalTime? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DispensaryStatusChangeAtDTO) return false

        if (day != other.day) return false
        if (type != other.type) return false
        if (time != other.time) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash to 0, which matches the null-tolerant equals.
        var result = day.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + time.hashCode()
        return result
    }

    override fun toString(): String {
        return "DispensaryStatusChangeAtDTO(day=$day, type=$type, time=$time)"
    }


}
