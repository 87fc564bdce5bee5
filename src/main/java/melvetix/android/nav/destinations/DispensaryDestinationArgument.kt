/*
 * Keeps dispensary screen arguments in a Bundle that serves as the only storage. The secondary
 * constructor serializes typed values into it, and each property reads its key back on every
 * access. The companion keys are shared by the serializer and the getters, so renaming one stops
 * bundles written elsewhere from being read.
 */
package melvetix.android.nav.destinations

import android.os.Build
import android.os.Bundle
import melvetix.android.core.model.menu.MenuArguments

/**
 * Bundle wrapper for dispensary destination arguments.
 */
class DispensaryDestinationArgument(val extras: Bundle) {

    companion object {
        const val KEY_SLUG = "slug"
        const val KEY_MENU_ARGS = "initial_menu_arguments"
        const val KEY_REFERRER = "referrer"
        const val KEY_EXPANDED = "expanded"
        const val KEY_TAB = "tab"
        const val KEY_WRITE_REVIEW = "write"
    }

    constructor(
        slug: String,
        isExpanded: Boolean = false,
        referrer: String? = null,
        initialMenuArguments: MenuArguments? = null,
        tab: String? = null,
        openWriteReview: Boolean = false
    ) : this(
        serialize(
            slug = slug,
            isExpanded = isExpanded,
            referrer = referrer,
            initialMenuArguments = initialMenuArguments,
            tab = tab,
            openWriteReview = openWriteReview
        )
    )

    val slug: String
        get() = extras.getString(KEY_SLUG) ?: ""

    val initialTab: String
        get() = extras.getString(KEY_TAB) ?: ""

    val isExpanded: Boolean
        get() = extras.deserializeIsExpanded()

    val openWriteReview: Boolean
        get() = extras.getBoolean(DispensaryDestinationArgument.Companion.KEY_WRITE_REVIEW)

    /**
     * Uses the typed getParcelable on API 33 and later and the deprecated untyped call below that;
     * gives null when no menu arguments were stored.
     */
    val initialMenuArguments: MenuArguments?
        get() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable(KEY_MENU_ARGS, MenuArguments::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable(KEY_MENU_ARGS)
            }

    val referrer: String?
        get() = extras.getString(KEY_REFERRER)

    /**
     * Accepts the expanded flag in several forms. A missing key gives false, and a String is
     * parsed so that "true" in any case gives true and anything else false. A Boolean is used as
     * is, and any other stored value, including null, counts as true.
     */
    private fun Bundle.deserializeIsExpanded() = containsKey(KEY_EXPANDED).let { isExpandedExists ->
        when {
            !isExpandedExists -> false
            get(KEY_EXPANDED) is String -> getString(KEY_EXPANDED).toBoolean()
            get(KEY_EXPANDED) is Boolean -> get(KEY_EXPANDED) as Boolean
            else -> true
        }
    }
}

private fun serialize(
    slug: String,
    isExpanded: Boolean,
    referrer: String?,
    initialMenuArguments: MenuArguments?,
    tab: String?,
    openWriteReview: Boolean
) = Bundle().apply {
    putString(DispensaryDestinationArgument.KEY_SLUG, slug)
    putBoolean(DispensaryDestinationArgument.KEY_EXPANDED, isExpanded)
    // Optional values are left out when null, so the getters see a missing key: tab reads back as
    // an empty string and referrer as null.
    if (referrer != null) putString(DispensaryDestinationArgument.KEY_REFERRER, referrer)
    if (initialMenuArguments != null) putParcelable(DispensaryDestinationArgument.KEY_MENU_ARGS, initialMenuArguments)
    if (tab != null) putString(DispensaryDestinationArgument.KEY_TAB, tab)
    putBoolean(DispensaryDestinationArgument.KEY_WRITE_REVIEW, openWriteReview)
}
