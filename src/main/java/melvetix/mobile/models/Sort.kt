/*
 * Sort holds a display label plus a key/value pair, is serializable with kotlinx.serialization,
 * and travels between Android components as a Parcelable. Parceling writes label, key and value in
 * that order, and Creator reads them back in the same order. equals compares all three fields,
 * while isSameSortAs compares only key and value.
 */
package melvetix.mobile.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class Sort(val label: String = "", val key: String = "", val value: String = "") :
    Parcelable {
  /**
   * The label is ignored, so RECOMMENDED matches any Sort whose key and value are both empty.
   */
  fun isSameSortAs(other: Sort): Boolean {
    return key == other.key && value == other.value
  }
  override fun describeContents(): Int {
    return 0
  }
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(label)
    dest.writeString(key)
    dest.writeString(value)
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Sort) return false
    val sort = other
    if (label != sort.label) return false
    if (key != sort.key) return false
    return if (value != sort.value) false else true
  }
  override fun hashCode(): Int {
    var result = label.hashCode()
    result = 31 * result + key.hashCode()
    return 31 * result + value.hashCode()
  }
  override fun toString(): String {
    return "Sort(label=$label, key=$key, value=$value)"
  }
  class Creator : Parcelable.Creator<Sort> {
    override fun createFromParcel(parcel: Parcel): Sort {
      // The read order must match writeToParcel, and each !! throws if a string was parceled as
      // null.
      return Sort(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
    }
    override fun newArray(size: Int): Array<Sort?> {
      return arrayOfNulls(size)
    }
  }
  companion object {
    val RECOMMENDED = Sort("Recommended")
    @JvmField val CREATOR: Parcelable.Creator<Sort> = Creator()
  }
}
