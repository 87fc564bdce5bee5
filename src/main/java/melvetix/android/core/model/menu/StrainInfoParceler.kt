/*
 * Writes a LegacyStrainType as its name and reads it back through parseStrainType, passing an
 * empty string when the parcel holds null.
 */
package melvetix.android.core.model.menu

import android.os.Parcel
import kotlinx.parcelize.Parceler

object StrainInfoParceler : Parceler<LegacyStrainType> {
    override fun create(parcel: Parcel): LegacyStrainType =
        parseStrainType(parcel.readString() ?: "")

    override fun LegacyStrainType.write(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }
}
