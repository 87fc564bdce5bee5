/*
 * Holds a violation message that defaults to empty when JSON omits it.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ViolationsDTO(
    val message: String = "",
)
