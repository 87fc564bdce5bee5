/*
 * Holds the options a store finder screen opens with and converts them to and from a Bundle or an
 * Intent. create checks for a deep link first and, when its URI is present, builds the arguments
 * from query parameters alone. Otherwise it reads the extras and fills any missing one from
 * DEFAULTS. Display mode and retail type are written as Serializable, but the helpers at the end
 * also accept them as strings.
 */
package melvetix.android.nav.arguments

import android.content.Intent
import android.os.Build
import android.os.Bundle
import melvetix.android.core.model.finder.FinderDisplayMode
import melvetix.android.core.url.QueryParamParser
import melvetix.android.nav.DeepLinkDispatchUtils
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.Sort
import melvetix.mobile.models.dispensary.RetailType
import melvetix.mobile.models.finder.FinderFilters

private const val EXTRA_DISPLAY_MODE = "display_mode"
private const val EXTRA_FILTERS = "filters"
private const val EXTRA_INITIAL_LOCATION = "initial_location"
private const val EXTRA_RETAIL_TYPE = "retail_type"
private const val EXTRA_ORGANIZATION_ID = "organization_id"
private const val EXTRA_STORETYPE = "storetype"

data class FinderArguments(
  val retailType: RetailType = RetailType.DISPENSARY,
  val displayMode: FinderDisplayMode = FinderDisplayMode.MAP,
  val filters: Set<FilterOption> = emptySet(),
  val sort: Sort = Sort(value = "default"),
  val initialLocation: String? = null,
  val organizationId: Long? = null
) {
  fun writeTo(
    intent: Intent
  ) {
    val bundle = Bundle()
    writeTo(bundle)
    intent.putExtras(bundle)
  }

  fun writeTo(
    bundle: Bundle
  ) {
    bundle.putSerializable(EXTRA_RETAIL_TYPE, retailType)
    bundle.putSerializable(EXTRA_DISPLAY_MODE, displayMode)
    bundle.putSerializable(EXTRA_INITIAL_LOCATION, initialLocation)
    // The id is stored as a string, so create parses it back with toLong; a null id is written as
    // a null string and reads back as null.
    bundle.putString(EXTRA_ORGANIZATION_ID, organizationId?.toString())
    sort.encodeSort(bundle)

    // Empty filters are skipped, and getFilters returns an empty list for a missing key, so both
    // cases read back the same.
    if (filters.isNotEmpty()) {
      bundle.putFilters(EXTRA_FILTERS, filters)
    }
  }

  companion object {
    fun create(
      bundle: Bundle
    ): FinderArguments {
      val isDeepLink = DeepLinkDispatchUtils.containsDeepLink(bundle)

      if (isDeepLink) {
        val uri = DeepLinkDispatchUtils.getDeepLinkUri(bundle)

        // For deep links, only filters, sort and organization id are read; the rest falls back to the defaults.
        if (uri != null) {
          return FinderArguments(
            filters = QueryParamParser.getFilters(uri).toSet(),
            sort = QueryParamParser.getScalarSort(uri) ?: DEFAULTS.sort,
            organizationId = QueryParamParser.getLong(uri, "organization_id")
          )
        }
      }

      // A "delivery" store type forces list mode and adds the delivery filter, whatever display
      // mode or filters the extras hold.
      val isStoreTypeDelivery = bundle.getString(EXTRA_STORETYPE) == "delivery"

      // This will be null if the extra was never set...
      val retailType: RetailType? = bundle.getRetailType()

      // ...which allows us fall back to our default value.
      val retailTypeOrDefault = retailType ?: DEFAULTS.retailType

      val displayMode = if (isStoreTypeDelivery) {
        FinderDisplayMode.LIST
      } else {
        bundle.getDisplayMode() ?: DEFAULTS.displayMode
      }

      val initialLocation = bundle.getString(EXTRA_INITIAL_LOCATION)

      val filters = buildSet {
        // Filters are optional so just start with an empty set even if we can't find the extra.
        bundle.getFilters(EXTRA_FILTERS).let(::addAll)

        if (isStoreTypeDelivery) {
          add(FinderFilters.deliveryFilter)
        }
      }

      val sort = bundle.decodeSort() ?: DEFAULTS.sort

      // toLong throws NumberFormatException if the stored string is not a whole number.
      val orgId = bundle.getString(EXTRA_ORGANIZATION_ID)?.toLong()

      return FinderArguments(
        retailType = retailTypeOrDefault,
        displayMode = displayMode,
        filters = filters,
        sort = sort,
        initialLocation = initialLocation,
        organizationId = orgId
      )
    }

    /**
     * The default instance has retail type DISPENSARY, MAP mode, no filters, sort value "default"
     * and no location or organization.
     */
    private val DEFAULTS = FinderArguments()
  }
}

internal fun Bundle.getDisplayMode(): FinderDisplayMode? {
  return if (containsKey(EXTRA_DISPLAY_MODE)) {
    // A string "list" or "map" maps to a mode, and any other string returns null at once because
    // the return inside let leaves the function. Only non-string values reach getSerializable,
    // which is how values saved by writeTo come back.
    return getString(EXTRA_DISPLAY_MODE)?.let {
      return when (it) {
        "list" -> FinderDisplayMode.LIST
        "map" -> FinderDisplayMode.MAP
        else -> null
      }
    } ?: run {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(EXTRA_DISPLAY_MODE, FinderDisplayMode::class.java)
      } else {
        getSerializable(EXTRA_DISPLAY_MODE) as? FinderDisplayMode
      }
    }
  } else {
    null
  }
}

internal fun Bundle.getRetailType(): RetailType? {
  return if (containsKey(EXTRA_RETAIL_TYPE)) {
    // A string value is resolved by RetailType.fromKey and its result returned directly; otherwise
    // the Serializable saved by writeTo is read.
    return getString(EXTRA_RETAIL_TYPE)?.let { return RetailType.fromKey(it) } ?: run {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(EXTRA_RETAIL_TYPE, RetailType::class.java)
      } else {
        getSerializable(EXTRA_RETAIL_TYPE) as? RetailType
      }
    }
  } else {
    null
  }
}

internal fun Sort.encodeSort(
  bundle: Bundle
) {
  bundle.putString("sort", value)
}

/**
 * Only the value round-trips; label and key come back empty.
 */
internal fun Bundle.decodeSort(): Sort? {
  return getString("sort")?.let { decoded ->
    Sort(
      value = decoded
    )
  }
}
