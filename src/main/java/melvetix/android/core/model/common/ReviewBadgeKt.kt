/*
 * Boolean shortcuts for testing whether a badge is the UNKNOWN fallback.
 */
@file:JvmName("ReviewBadgeKt")

package melvetix.android.core.model.common

val ReviewBadge.isUnknown: Boolean
    get() = this == ReviewBadge.UNKNOWN

val ReviewBadge.isNotUnknown: Boolean
    get() = !isUnknown
