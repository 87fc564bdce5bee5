/*
 * Literal placeholder tokens that LocaleProvider swaps for storefront names.
 */
package melvetix.android.core.locale

internal const val STOREFRONT_PLACEHOLDER = "\${storefront}"
internal const val STOREFRONT_PLURAL_PLACEHOLDER = "\${storefront_plural}"
