/*
 * Formats a Double with DecimalFormat; the default pattern keeps at most two decimals, so 3.14159
 * gives "3.14".
 */
package melvetix.mobile.core.units

import java.text.DecimalFormat

public fun Double.toFormattedString(pattern: String = "##.##"): String = DecimalFormat(pattern).format(this)
