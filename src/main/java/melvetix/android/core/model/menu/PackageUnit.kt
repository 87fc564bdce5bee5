/*
 * Carries a package's price, unit and size, and is parcelable so it can be passed between Android
 * components.
 */
package melvetix.android.core.model.menu

import android.os.Parcel
import android.os.Parcelable

data class PackageUnit(
    val price: Double = 0.00,
    val unit: String = "",
    val size: Double = 0.00
) : Parcelable {

    companion object {
        val NONE = PackageUnit()
        @JvmField
        val CREATOR: Parcelable.Creator<PackageUnit> = Creator()
    }

    class Creator : Parcelable.Creator<PackageUnit> {
        /**
         * Reads price, unit and size in the same order that writeToParcel writes them; a null unit
         * throws here.
         */
        override fun createFromParcel(source: Parcel) = PackageUnit(
            price = source.readDouble(),
            unit = source.readString()!!,
            size = source.readDouble()
        )

        override fun newArray(size: Int) = arrayOfNulls<PackageUnit>(size)
    }

    override fun describeContents() = 0

    /**
     * Changing this write order breaks the reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(price)
        dest.writeString(unit)
        dest.writeDouble(size)
    }
}
