/*
 * Adds two drawables to Res.drawable, each backed by a lazy delegate, so its DrawableResource is
 * built on first access and then reused. Each drawable has one ResourceItem with an empty
 * qualifier set, pointing at one file under composeResources.
 */
package melvetix.mobile.ui.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

private val ic_close_black_24dp_delegate: Lazy<DrawableResource> =
    lazy {
        DrawableResource(
            "drawable:ic_close_black_24dp",
            setOf(
                ResourceItem(
                    setOf(),
                    "composeResources/melvetix.mobile.ui.generated.resources/drawable/ic_close_black_24dp.xml",
                    -1,
                    -1,
                ),
            ),
        )
    }

/**
 * As an extension property, it lets callers write Res.drawable.ic_close_black_24dp.
 */
internal val Res.drawable.ic_close_black_24dp: DrawableResource by ic_close_black_24dp_delegate

private val ic_network_error_delegate: Lazy<DrawableResource> =
    lazy {
        // Unlike the close icon, which points at an XML file, this resource points at a PNG.
        DrawableResource(
            "drawable:ic_network_error",
            setOf(
                ResourceItem(
                    setOf(),
                    "composeResources/melvetix.mobile.ui.generated.resources/drawable/ic_network_error.png",
                    -1,
                    -1,
                ),
            ),
        )
    }

internal val Res.drawable.ic_network_error: DrawableResource by ic_network_error_delegate
