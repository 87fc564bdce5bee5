/*
 * Reads filters, sorts, fulfillment methods and single values out of a Uri's query string. The
 * list readers first rebuild the query with sanitizeQuery. They then pick parameter names with a
 * regex, take the bracketed part as the group or key, and turn each non-blank value into a model
 * object. The scalar readers read the Uri as given, without sanitizing it.
 */
package melvetix.android.core.url

import android.net.Uri
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.Sort
import melvetix.mobile.models.product.ProductFulfillmentMethod

object QueryParamParser {
  /**
   * Matches names such as "filter[brand-id][]" or "filter[brand]" with any number of trailing "[]"
   * pairs, and captures "brand-id" or "brand".
   */
  private val filterQueryParamRegex = Regex("""filter\[([\w-]+)](?:\[])*""")
  /**
   * Captures "price" from "sort[price]"; a trailing "[]" or a hyphen in the key makes the name
   * fail to match.
   */
  private val sortQueryParamRegex = Regex("""sort\[(\w+)]""")

  // Characters Uri.encode leaves as they are, so the query keeps its key/value structure
  private const val ENCODE_IGNORE_CHARS = "=&"

  /**
   * For example, "filter[brand][]=a&filter[brand][]=b" gives two options, both with groupId
   * "brand".
   */
  fun getFilters(uri: Uri): List<FilterOption> {
    val sanitizedUri = sanitizeQuery(uri)
    return sanitizedUri.queryParameterNames
        .filter(filterQueryParamRegex::matches)
        .flatMap { filterName ->
          parseFilterOptions(filterName, sanitizedUri.getQueryParameters(filterName))
        }
  }

  /**
   * Reads the plain "sort" key from the unsanitized Uri; null only when that key is absent.
   */
  fun getScalarSort(
    uri: Uri,
    transform: (String) -> Sort = { Sort(value = it) },
  ): Sort? =
    uri.getQueryParameter("sort")?.let { value -> transform(value) }

  fun getArraySort(uri: Uri): List<Sort> {
    val sanitizedUri = sanitizeQuery(uri)
    return sanitizedUri.queryParameterNames
        .filter(sortQueryParamRegex::matches)
        .flatMap { sortKey ->
          parseSorts(sortKey, sanitizedUri.getQueryParameters(sortKey))
        }
  }

  /**
   * Blank values are dropped, as are values for which ProductFulfillmentMethod.parse returns null.
   */
  fun getProductFulfillmentMethods(uri: Uri, key: String = "fulfillment[]"): List<ProductFulfillmentMethod> {
    val sanitizedUri = sanitizeQuery(uri)

    return sanitizedUri.getQueryParameters(key)
        .filter(String::isNotBlank)
        .mapNotNull { ProductFulfillmentMethod.parse(it) }
  }

  fun getString(uri: Uri, key: String): String? = uri.getQueryParameter(key)

  /**
   * Returns null when the key is absent; a present non-numeric value makes toLong throw
   * NumberFormatException.
   */
  fun getLong(uri: Uri, key: String): Long? = uri.getQueryParameter(key)?.toLong()

  private fun parseSorts(key: String, values: List<String>): List<Sort> {
    val group = firstCaptureGroup(sortQueryParamRegex, key)
    if (group.isNullOrBlank()) return emptyList()

    return values
        .filter(String::isNotBlank)
        .map { value -> Sort(key = group, value = value) }
  }

  private fun parseFilterOptions(key: String, values: List<String>): List<FilterOption> {
    val group = firstCaptureGroup(filterQueryParamRegex, key)
    if (group.isNullOrBlank()) return emptyList()

    return values
        .filter(String::isNotBlank)
        .map { value -> FilterOption(groupId = group, value = value) }
  }

  /**
   * Turns '+' into a space, then re-encodes everything except unreserved characters, '=', '&' and
   * '%'. This keeps pairs and existing escapes intact: "filter[b][]=a+b" becomes
   * "filter%5Bb%5D%5B%5D=a%20b", which decodes back to the name "filter[b][]" with the value "a
   * b".
   */
  private fun sanitizeQuery(uri: Uri): Uri {
    return uri.buildUpon()
        .encodedQuery(Uri.encode(uri.encodedQuery?.decodePlusSign(), ENCODE_IGNORE_CHARS + "%"))
        .build()
  }

  private fun String.decodePlusSign() = replace("+", " ")
}
