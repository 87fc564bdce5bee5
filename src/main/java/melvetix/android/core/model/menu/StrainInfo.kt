/*
 * Holds Parcelable strain details with empty defaults. The TypeParceler sends the strainType field
 * through StrainInfoParceler, so it crosses a Parcel as its name string.
 */
package melvetix.android.core.model.menu

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

@Parcelize
@TypeParceler<LegacyStrainType, StrainInfoParceler>
data class StrainInfo(
    val id: Long = 0L,
    val slug: String = "",
    val name: String = "",
    val strainType: LegacyStrainType = LegacyStrainType.UNKNOWN,
    val rating: Float = 0F,
    val ratingCount: Long = 0L,
    val symbol: String = ""
) : Parcelable {
    companion object {
        val NONE = StrainInfo()
    }
}
