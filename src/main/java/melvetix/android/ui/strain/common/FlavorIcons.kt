/*
 * Maps a flavor string to a drawable resource id in two steps: StrainFlavorName.parse turns the
 * string into a constant, then a when picks that constant's icon. Whatever parse returns null for
 * gives a null id here, meaning no icon. Several constants share one drawable, so an icon does not
 * identify a single flavor.
 */
package melvetix.android.ui.strain.common

import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import melvetix.android.ui.strain.R
import melvetix.mobile.models.strain.StrainFlavorName

object FlavorIcons {
    @DrawableRes
    fun getIconResId(@NonNull flavor: String): Int? {
        // How the raw string is matched, including case and spacing, is decided inside
        // StrainFlavorName.parse; this method adds no rules of its own. With no else branch, the
        // compiler forces every constant and null to be covered, so adding a flavor constant
        // breaks the build until it gets an icon here.
        return when (StrainFlavorName.parse(flavor)) {
            // A null from parse passes straight through as a null id, the same result callers see
            // for a flavor with no icon.
            null -> null
            StrainFlavorName.AMMONIA -> R.drawable.ic_flavor_ammonia
            StrainFlavorName.APPLE -> R.drawable.ic_flavor_apple
            StrainFlavorName.APRICOT -> R.drawable.ic_flavor_apricot
            StrainFlavorName.BERRY -> R.drawable.ic_flavor_berry
            // BLUE_CHEESE reuses the plain cheese icon, the same drawable CHEESE maps to below.
            StrainFlavorName.BLUE_CHEESE -> R.drawable.ic_flavor_cheese
            StrainFlavorName.BLUEBERRY -> R.drawable.ic_flavor_blueberry
            StrainFlavorName.BUTTER -> R.drawable.ic_flavor_butter
            StrainFlavorName.CHEESE -> R.drawable.ic_flavor_cheese
            StrainFlavorName.CHEMICAL -> R.drawable.ic_flavor_chemical
            StrainFlavorName.CHESTNUT -> R.drawable.ic_flavor_chestnut
            StrainFlavorName.CITRUS -> R.drawable.ic_flavor_citrus
            StrainFlavorName.COFFEE -> R.drawable.ic_flavor_coffee
            StrainFlavorName.DIESEL -> R.drawable.ic_flavor_diesel
            StrainFlavorName.EARTHY -> R.drawable.ic_flavor_earthy
            StrainFlavorName.FLOWERY -> R.drawable.ic_flavor_flowery
            StrainFlavorName.GRAPE -> R.drawable.ic_flavor_grape
            StrainFlavorName.GRAPEFRUIT -> R.drawable.ic_flavor_grapefruit
            StrainFlavorName.HONEY -> R.drawable.ic_flavor_honey
            StrainFlavorName.LAVENDER -> R.drawable.ic_flavor_lavender
            StrainFlavorName.LEMON -> R.drawable.ic_flavor_lemon
            // LIME shares the citrus drawable with CITRUS instead of having an icon of its own.
            StrainFlavorName.LIME -> R.drawable.ic_flavor_citrus
            StrainFlavorName.MANGO -> R.drawable.ic_flavor_mango
            StrainFlavorName.MENTHOL -> R.drawable.ic_flavor_menthol
            StrainFlavorName.MINT -> R.drawable.ic_flavor_mint
            StrainFlavorName.NUTTY -> R.drawable.ic_flavor_nutty
            StrainFlavorName.ORANGE -> R.drawable.ic_flavor_orange
            StrainFlavorName.PEACH -> R.drawable.ic_flavor_peach
            StrainFlavorName.PEAR -> R.drawable.ic_flavor_pear
            StrainFlavorName.PEPPER -> R.drawable.ic_flavor_pepper
            StrainFlavorName.PINE -> R.drawable.ic_flavor_pine
            StrainFlavorName.PINEAPPLE -> R.drawable.ic_flavor_pineapple
            StrainFlavorName.PLUM -> R.drawable.ic_flavor_plum
            StrainFlavorName.PUNGENT -> R.drawable.ic_flavor_pungent
            StrainFlavorName.ROSE -> R.drawable.ic_flavor_rose
            StrainFlavorName.SAGE -> R.drawable.ic_flavor_sage
            StrainFlavorName.SKUNK -> R.drawable.ic_flavor_skunk
            // SPICY_HERBAL maps to the spicy icon; no separate herbal drawable is used.
            StrainFlavorName.SPICY_HERBAL -> R.drawable.ic_flavor_spicy
            StrainFlavorName.STRAWBERRY -> R.drawable.ic_flavor_strawberry
            StrainFlavorName.SWEET -> R.drawable.ic_flavor_sweet
            StrainFlavorName.TAR -> R.drawable.ic_flavor_tar
            StrainFlavorName.TEA -> R.drawable.ic_flavor_tea
            StrainFlavorName.TOBACCO -> R.drawable.ic_flavor_tobacco
            StrainFlavorName.TREE_FRUIT -> R.drawable.ic_flavor_tree_fruit
            StrainFlavorName.TROPICAL -> R.drawable.ic_flavor_tropical
            StrainFlavorName.VANILLA -> R.drawable.ic_flavor_vanilla
            StrainFlavorName.VIOLET -> R.drawable.ic_flavor_violet
            StrainFlavorName.WOODY -> R.drawable.ic_flavor_woody
        }
    }
}
