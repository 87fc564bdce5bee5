/*
 * Marks a section as delivery nearby only when its title matches, ignoring case.
 */
@file:JvmName("HomeSectionKt")

package melvetix.android.core.model.home

fun HomeSection<*>.isDeliveryNearby(): Boolean {
    return this.title.equals("delivery nearby", ignoreCase = true)
}
