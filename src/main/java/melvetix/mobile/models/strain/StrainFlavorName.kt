/*
 * Flavor names that each accept one or more spellings, resolved from free text by a
 * case-insensitive search over those spellings.
 */
package melvetix.mobile.models.strain

/**
 * Multi-word flavors list space and underscore forms, and SPICY_HERBAL also a slash form.
 */
enum class StrainFlavorName(vararg val aliases: String) {
  AMMONIA("ammonia"),
  APPLE("apple"),
  APRICOT("apricot"),
  BERRY("berry"),
  BLUE_CHEESE("blue cheese", "blue_cheese"),
  BLUEBERRY("blueberry"),
  BUTTER("butter"),
  CHEESE("cheese"),
  CHEMICAL("chemical"),
  CHESTNUT("chestnut"),
  CITRUS("citrus"),
  COFFEE("coffee"),
  DIESEL("diesel"),
  EARTHY("earthy"),
  FLOWERY("flowery"),
  GRAPE("grape"),
  GRAPEFRUIT("grapefruit"),
  HONEY("honey"),
  LAVENDER("lavender"),
  LEMON("lemon"),
  LIME("lime"),
  MANGO("mango"),
  MENTHOL("menthol"),
  MINT("mint"),
  NUTTY("nutty"),
  ORANGE("orange"),
  PEACH("peach"),
  PEAR("pear"),
  PEPPER("pepper"),
  PINE("pine"),
  PINEAPPLE("pineapple"),
  PLUM("plum"),
  PUNGENT("pungent"),
  ROSE("rose"),
  SAGE("sage"),
  SKUNK("skunk"),
  SPICY_HERBAL("spicy/herbal", "spicy herbal", "spicy_herbal"),
  STRAWBERRY("strawberry"),
  SWEET("sweet"),
  TAR("tar"),
  TEA("tea"),
  TOBACCO("tobacco"),
  TREE_FRUIT("tree fruit", "tree_fruit"),
  TROPICAL("tropical"),
  VANILLA("vanilla"),
  VIOLET("violet"),
  WOODY("woody");

  companion object {
    fun parse(value: String): StrainFlavorName? =
      entries.find {
        // Whole aliases are matched ignoring case, so "Blue Cheese" gives BLUE_CHEESE and never
        // CHEESE; the first constant in declaration order with a matching alias wins, and no match
        // gives null.
        it.aliases.any { alias ->
          alias.equals(value, ignoreCase = true)
        }
      }
  }
}
