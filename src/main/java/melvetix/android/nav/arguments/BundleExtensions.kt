/*
 * Extension functions that store and read filter options, fulfillment methods and sort values in a
 * Bundle under keys the caller gives, so the argument classes share one encoding. Fulfillment
 * methods are stored as their string values and parsed back on read, while filters and sort are
 * stored as Parcelables.
 */
package melvetix.android.nav.arguments

import android.os.Bundle
import androidx.core.os.BundleCompat
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.Sort
import melvetix.mobile.models.product.ProductFulfillmentMethod

fun Bundle.putFilters(key: String, filters: Collection<FilterOption>) = putParcelableArrayList(
  key,
  ArrayList(filters)
)

/**
 * A missing key gives an empty list rather than null.
 */
fun Bundle.getFilters(key: String): List<FilterOption> =
  BundleCompat.getParcelableArrayList(this, key, FilterOption::class.java) ?: emptyList()

fun Bundle.putFulfillmentMethod(
  key: String,
  fulfillmentMethod: ProductFulfillmentMethod
) = putString(key, fulfillmentMethod.value)

fun Bundle.getFulfillmentMethod(
  key: String
): ProductFulfillmentMethod? = getString(key)?.let { ProductFulfillmentMethod.parse(it) }

fun Bundle.putFulfillmentMethods(
  key: String,
  fulfillmentMethods: List<ProductFulfillmentMethod>
) = putStringArrayList(key, ArrayList(fulfillmentMethods.map { it.value }))

fun Bundle.getFulfillmentMethods(
  key: String
): List<ProductFulfillmentMethod> {
  val methods = getStringArrayList(key) ?: return emptyList()
  // Strings that parse to null are dropped, so an unknown value shortens the list instead of
  // failing the whole read.
  return methods.map { ProductFulfillmentMethod.parse(it) }.filterNotNull()
}

fun Bundle.putSort(key: String, sort: Sort) {
  putParcelable(key, sort)
}

fun Bundle.getSort(key: String): Sort? {
  return BundleCompat.getParcelable(this, key, Sort::class.java)
}
