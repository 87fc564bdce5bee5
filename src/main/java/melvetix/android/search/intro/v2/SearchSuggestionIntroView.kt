/*
 * Renders default search suggestions as a padded, vertically scrolling Compose list of bordered
 * tiles. The public composable lazily lays out one tile per suggestion. It wraps the caller's
 * handler so that each tap first logs the suggestion through the analytics context and then
 * forwards it. The private tile composable draws an optional "New" flag, a tinted icon, and the
 * title above the description.
 */
package melvetix.android.search.intro.v2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.search.GlobalSearchAnalyticsContext
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicFlag
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.botanicBorder

@Composable
fun SearchSuggestionIntroView(
    suggestions: List<DefaultSearchSuggestion>,
    analyticsContext: GlobalSearchAnalyticsContext,
    onSuggestionClick: (DefaultSearchSuggestion) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        contentPadding = PaddingValues(16.dp),
    ) {
        // Titles must be unique within the list because LazyColumn requires distinct keys. Keying
        // by title also lets Compose keep each item's state when the list is reordered.
        items(suggestions.size, key = { suggestions[it].title }) { index ->
            val searchSuggestion = suggestions[index]

            DefaultSearchSuggestionTile(searchSuggestion) {
                // The tap is logged first, then the caller's handler runs with the same suggestion
                // instance.
                analyticsContext.logTapDefaultSuggestion(searchSuggestion)
                onSuggestionClick(searchSuggestion)
            }
        }
    }
}

@Composable
private fun DefaultSearchSuggestionTile(
    defaultSearchSuggestion: DefaultSearchSuggestion,
    onClick: () -> Unit,
) {
    // The whole fixed-height 88dp box is clickable, so taps on the flag, the icon or the text all
    // trigger onClick.
    Box(modifier = Modifier.height(88.dp).fillMaxWidth().clickable(onClick = onClick).botanicBorder()) {
        if (defaultSearchSuggestion.isNew) {
            // Box stacks its children in declaration order, so the Row below is drawn over this
            // top-start flag wherever they overlap.
            BotanicFlag(
                modifier = Modifier.align(Alignment.TopStart),
                color = Color.White,
                backgroundColor = Botanic.Color.charcoal,
                text = "New",
            )
        }

        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // With a null contentDescription, accessibility services skip the icon and rely on the
            // text. The 2dp padding inside the 40dp size leaves a 36dp drawing area.
            Icon(
                painter = painterResource(defaultSearchSuggestion.iconResId),
                contentDescription = null,
                modifier = Modifier.size(40.dp).padding(2.dp),
                tint = Botanic.Color.green,
            )

            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The title uses heavy W800 weight at medium size and the description regular W400
                // at extra-small size, which gives a two-line hierarchy.
                BotanicText(
                    text = defaultSearchSuggestion.title,
                    fontWeight = FontWeight.W800,
                    fontSize = Botanic.FontSize.Medium,
                )
                BotanicText(
                    text = defaultSearchSuggestion.description,
                    fontWeight = FontWeight.W400,
                    fontSize = Botanic.FontSize.XSmall,
                )
            }
        }
    }
}
