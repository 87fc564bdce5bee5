/*
 * Carries the arguments for opening a menu across Android component boundaries by writing them to
 * a Parcel and reading them back. writeToParcel and createFromParcel must keep the same field
 * order, and the nested filters follow that same rule inside the outer record.
 */
package melvetix.android.core.model.menu

import android.os.Parcel
import android.os.Parcelable

data class MenuArguments(
    val slug: String,
    val filters: MenuFilters? = null,
    val isDealMedicalOnly: Boolean = false,
    val boostStrainName: String = "",
    val query: String = ""
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(slug)
    // A 0/1 int marks whether filters follow, so the reader knows whether to parse a nested filter
    // record or to return null.
    if (filters == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      filters.writeToParcel(dest, flags)
    }

    // The boolean is stored as an int, 1 for true and 0 for false, and read back as any non-zero
    // value meaning true.
    dest.writeInt(if (isDealMedicalOnly) 1 else 0)
    dest.writeString(boostStrainName)
    dest.writeString(query)
  }

  companion object CREATOR : Parcelable.Creator<MenuArguments> {
    override fun createFromParcel(parcel: Parcel): MenuArguments {
      // The fields are read in the order they were written; slug, boostStrainName and query are
      // non-null, so their reads are asserted with !!.
      return MenuArguments(
          slug = parcel.readString()!!,
          filters = if (parcel.readInt() == 0) null else MenuFilters.CREATOR.createFromParcel(parcel),
          isDealMedicalOnly = parcel.readInt() != 0,
          boostStrainName = parcel.readString()!!,
          query = parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<MenuArguments?> {
      return arrayOfNulls(size)
    }
  }

  data class MenuFilters(
      val dealTitle: String? = null,
      val strainName: String? = null,
      val strainEffects: List<String>? = null
  ) : Parcelable {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(dealTitle)
      dest.writeString(strainName)
      // A null list written here is read back as null by createStringArrayList, which keeps
      // strainEffects nullable through the round trip.
      dest.writeStringList(strainEffects)
    }

    companion object CREATOR : Parcelable.Creator<MenuFilters> {
      override fun createFromParcel(parcel: Parcel): MenuFilters {
        return MenuFilters(
            dealTitle = parcel.readString(),
            strainName = parcel.readString(),
            strainEffects = parcel.createStringArrayList()
        )
      }

      override fun newArray(size: Int): Array<MenuFilters?> {
        return arrayOfNulls(size)
      }
    }
  }
}
