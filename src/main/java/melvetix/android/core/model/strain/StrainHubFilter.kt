/*
 * Describes the strain hub's filter tree. Three group filters with an empty apiKey hold leaf
 * filters as children, and each leaf carries the key for one strain type, effect or negative. The
 * companion builds one instance per group, orders them in filters and expands the type group by
 * default. The classes are plain classes, so equality is by identity.
 */
package melvetix.android.core.model.strain

import melvetix.android.core.model.Filter

/**
 * All values are fixed at construction, and no subclass here passes isSelected or isSingleSelect,
 * so each starts unselected and multi-select.
 */
sealed class StrainHubFilter(
    override val title: String,
    val apiKey: String,
    override val isSelected: Boolean = false,
    override val children: List<Filter> = emptyList(),
    override val isSingleSelect: Boolean = false
) : Filter {

    // Categories expandable
    class Categories : StrainHubFilter(
        title = "Strain Type",
        apiKey = "",
        children = listOf(Indica(), Hybrid(), Sativa())
    )

    /**
     * Leaves have no children, and their apiKey is the bare type name with no dotted prefix.
     */
    class Indica : StrainHubFilter(title = "Indica", apiKey = "indica")
    class Hybrid : StrainHubFilter(title = "Hybrid", apiKey = "hybrid")
    class Sativa : StrainHubFilter(title = "Sativa", apiKey = "sativa")

    // Add feelings expandable
    class AddFeelings : StrainHubFilter(
        title = "Add feelings",
        apiKey = "",
        children = listOf(
            Aroused(), Creative(), Energetic(), Euphoric(), Focused(),
            Giggly(), Happy(), Hungry(), Relaxed(), Sleepy(),
            Talkative(), Tingly(), Uplifted()
        )
    )

    /**
     * Each key joins a group prefix with the lowercased title, for example Uplifted gives
     * effects.uplifted.
     */
    class Aroused : StrainHubFilter(title = "Aroused", apiKey = "effects.aroused")
    class Creative : StrainHubFilter(title = "Creative", apiKey = "effects.creative")
    class Energetic : StrainHubFilter(title = "Energetic", apiKey = "effects.energetic")
    class Euphoric : StrainHubFilter(title = "Euphoric", apiKey = "effects.euphoric")
    class Focused : StrainHubFilter(title = "Focused", apiKey = "effects.focused")
    class Giggly : StrainHubFilter(title = "Giggly", apiKey = "effects.giggly")
    class Happy : StrainHubFilter(title = "Happy", apiKey = "effects.happy")
    class Hungry : StrainHubFilter(title = "Hungry", apiKey = "effects.hungry")
    class Relaxed : StrainHubFilter(title = "Relaxed", apiKey = "effects.relaxed")
    class Sleepy : StrainHubFilter(title = "Sleepy", apiKey = "effects.sleepy")
    class Talkative : StrainHubFilter(title = "Talkative", apiKey = "effects.talkative")
    class Tingly : StrainHubFilter(title = "Tingly", apiKey = "effects.tingly")
    class Uplifted : StrainHubFilter(title = "Uplifted", apiKey = "effects.uplifted")

    // Avoid feelings expandable
    class AvoidFeelings : StrainHubFilter(
        title = "Avoid feelings",
        apiKey = "",
        children = listOf(
            Anxious(), Aroused(), Creative(), Dizzy(), DryEyes(),
            DryMouth(), Energetic(), Euphoric(), Focused(), Giggly(),
            Happy(), Headache(), Hungry(), Paranoid(), Relaxed(),
            Sleepy(), Talkative(), Tingly(), Uplifted()
        )
    )

    /**
     * AvoidFeelings lists these six negatives leaves alongside new instances of the effects
     * classes above, so those keys appear under both groups.
     */
    class Anxious : StrainHubFilter(title = "Anxious", apiKey = "negatives.anxious")
    class Dizzy : StrainHubFilter(title = "Dizzy", apiKey = "negatives.dizzy")
    /**
     * Two-word titles become hyphenated keys, for example Dry eyes gives negatives.dry-eyes.
     */
    class DryEyes : StrainHubFilter(title = "Dry eyes", apiKey = "negatives.dry-eyes")
    class DryMouth : StrainHubFilter(title = "Dry mouth", apiKey = "negatives.dry-mouth")
    class Headache : StrainHubFilter(title = "Headache", apiKey = "negatives.headache")
    class Paranoid : StrainHubFilter(title = "Paranoid", apiKey = "negatives.paranoid")

    /**
     * Properties initialise from top to bottom, so the three groups must stay declared before
     * filters and defaultExpandedFilters read them.
     */
    companion object {
        val categories = Categories()
        val addFeelings = AddFeelings()
        val avoidFeelings = AvoidFeelings()

        val filters: List<StrainHubFilter> = listOf(categories, addFeelings, avoidFeelings)

        // Holds the same categories instance that filters holds, and a freshly built Categories()
        // would not match it in a set lookup.
        val defaultExpandedFilters: Set<Categories> = setOf(categories)
    }
}
