/*
 * Wraps a list of dispensary matches with two counts; every field defaults to empty or zero when
 * missing from the input.
 */
package melvetix.mobile.models.strain

import kotlinx.serialization.Serializable

@Serializable
data class DispensaryWithMatchingStrainsResults(
    val results: List<DispensaryWithMatchingStrains> = emptyList(),
    val totalCount: Int = 0,
    val variantExactMatchCount: Int = 0
)
