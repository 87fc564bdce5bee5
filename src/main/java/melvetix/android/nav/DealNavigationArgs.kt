/*
 * Carries one optional selected category across a Parcel by hand-written Parcelable code.
 */
package melvetix.android.nav

import android.os.Parcel
import android.os.Parcelable

data class DealNavigationArgs(
  val selectedCategory: String?,
) : Parcelable {

  /**
   * Reads back the single string writeToParcel wrote; a null category round-trips as null.
   */
  constructor(parcel: Parcel) : this(
    selectedCategory = parcel.readString(),
  )

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(selectedCategory)
  }

  override fun describeContents() = 0

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<DealNavigationArgs> = object : Parcelable.Creator<DealNavigationArgs> {
      override fun createFromParcel(parcel: Parcel) = DealNavigationArgs(parcel)
      override fun newArray(size: Int) = arrayOfNulls<DealNavigationArgs>(size)
    }
  }
}
