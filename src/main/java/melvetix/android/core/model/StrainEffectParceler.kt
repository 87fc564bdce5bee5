/*
 * Parcels a StrainEffect field by field. create must read name, votes, score and
 * traitsSourceCountTotal in the same order that write stores them.
 */
package melvetix.android.core.model

import android.os.Parcel
import kotlinx.parcelize.Parceler
import melvetix.mobile.models.strain.StrainEffect

object StrainEffectParceler : Parceler<StrainEffect> {
    /**
     * A null name read back becomes an empty string.
     */
    override fun create(parcel: Parcel): StrainEffect {
        return StrainEffect(
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readInt(),
        )
    }

    override fun StrainEffect.write(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(votes)
        parcel.writeDouble(score)
        parcel.writeInt(traitsSourceCountTotal)
    }
}
