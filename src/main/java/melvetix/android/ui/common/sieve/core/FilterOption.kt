/*
 * A filter choice pairing a display label with its value.
 */
package melvetix.android.ui.common.sieve.core

interface FilterOption {
    val label: String

    val value: String
}
