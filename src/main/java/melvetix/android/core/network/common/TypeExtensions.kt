/*
 * Null-to-default helpers: null numbers become zero, null booleans false.
 */
package melvetix.android.core.network.common

fun Number?.orZero(): Number = this ?: 0

fun Long?.orZero(): Long = this ?: 0

fun Boolean?.orFalse(): Boolean = this ?: false
