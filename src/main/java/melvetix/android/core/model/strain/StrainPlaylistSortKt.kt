/*
 * Flags whether a sort is the UNKNOWN fallback that parse returns.
 */
@file:JvmName("StrainPlaylistSortKt")

package melvetix.android.core.model.strain

val StrainPlaylistSort.isNotUnknown: Boolean
    get() = !isUnknown

val StrainPlaylistSort.isUnknown: Boolean
    get() = this == StrainPlaylistSort.UNKNOWN
