/*
 * Lets a Miles be compared directly against a bare Double.
 */
package melvetix.mobile.core.units

public operator fun Miles.compareTo(other: Double): Int = value.compareTo(other)
