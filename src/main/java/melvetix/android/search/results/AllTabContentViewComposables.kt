/*
 * Holds Compose lambdas for the All tab: a list divider and a brand preview grid built from fixed
 * sample data. The grid content is inset first by the Scaffold padding and then by a further 16
 * dp. brandPreviewGridScaffold plugs that content into a Scaffold that is inset from the system
 * bars.
 */
package melvetix.android.search.results

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import melvetix.mobile.models.brand.Brand

/**
 * Declared with a LazyItemScope receiver, so it can only be used as an item inside a lazy list.
 */
val dividerItem: @Composable LazyItemScope.() -> Unit = {
    Divider()
}

val brandPreviewGridContent: @Composable (PaddingValues) -> Unit = { padding ->
    Box(
        modifier = Modifier
            .padding(padding)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Five hard-coded sample brands. Nothing here reads real data.
        val brands = listOf(
            Brand(slug = "stiiizy", name = "Stiiizy"),
            Brand(slug = "wyld", name = "Wyld"),
            Brand(slug = "kiva-confections", name = "Kiva Confections"),
            Brand(slug = "raw-garden", name = "Raw Garden Live Resin Company"),
            Brand(slug = "select", name = "Select")
        )
        // The two trailing lambdas do nothing, so interacting with the grid has no effect.
        BrandPreviewGrid(
            brands,
            {},
            {}
        )
    }
}

/**
 * safeDrawingPadding keeps the whole scaffold out from under the system bars and cutouts.
 */
val brandPreviewGridScaffold: @Composable () -> Unit = {
    Scaffold(
        modifier = Modifier.safeDrawingPadding(),
        content = brandPreviewGridContent
    )
}
