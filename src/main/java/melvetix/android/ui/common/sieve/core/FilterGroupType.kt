/*
 * Declares an enum type that has no constants, so it has no values.
 */
package melvetix.android.ui.common.sieve.core

enum class FilterGroupType
