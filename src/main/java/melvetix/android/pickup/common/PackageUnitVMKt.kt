/*
 * Holds the conversion constants and the number formatter shared by PackageUnitVM.
 */
@file:JvmName("PackageUnitVMKt")

package melvetix.android.pickup.common

import java.text.NumberFormat
import java.util.Locale

internal const val GRAMS_PER_EIGHTH = 3.5

/** 1 oz = 28.3495 grams or 0.035 oz / gram */
internal const val OZ_PER_GRAM = 0.035

/**
 * Uses a US locale with at most one fraction digit, so 2.0 prints as "2".
 */
internal val decimalFormat = NumberFormat.getInstance(Locale.US).apply {
  minimumFractionDigits = 0
  maximumFractionDigits = 1
}
