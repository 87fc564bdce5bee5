/*
 * Adds the PublicSans font to Res.font, built lazily once from a single TTF entry with no
 * qualifiers.
 */
package melvetix.mobile.ui.generated.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.ResourceItem

private val PublicSans_delegate: Lazy<FontResource> =
    lazy {
        FontResource(
            "font:PublicSans",
            setOf(
                ResourceItem(
                    setOf(),
                    "composeResources/melvetix.mobile.ui.generated.resources/font/PublicSans.ttf",
                    -1,
                    -1,
                ),
            ),
        )
    }

internal val Res.font.PublicSans: FontResource by PublicSans_delegate
