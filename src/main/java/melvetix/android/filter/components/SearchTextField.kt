/*
 * Draws a single-line, full-width search field with a search icon in front and a clear button
 * behind. It is a controlled field: it shows the query it is given and reports each edit through
 * onQueryChange. The caller must store that value and pass it back as query, or typed text never
 * appears.
 */
package melvetix.android.filter.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.filter.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText

@Composable
fun SearchTextField(
    placeholder: String = "",
    query: String,
    onQueryChange: (newQuery: String) -> Unit
) {
    // White background, and transparent indicator lines in both the focused and unfocused states,
    // so the field draws no underline.
    val colors = TextFieldDefaults.textFieldColors(
        backgroundColor = Color.White,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent
    )

    TextField(
            value = query,
            onValueChange = onQueryChange,
            leadingIcon = {
                Icon(
                        painter = painterResource(R.drawable.ic_search),
                        contentDescription = "search",
                        modifier = Modifier.size(24.dp)
                )
            },
            trailingIcon = {
                // Show the close icon only if the search is active.
                if (query.isNotBlank()) {
                    // The check uses isNotBlank, so a query of only spaces, such as "  ", still
                    // hides the clear button even though the field holds text.
                    IconButton(
                            onClick = { onQueryChange("") }
                    ) {
                        Icon(
                                painter = painterResource(R.drawable.ic_close_circle),
                                contentDescription = "clear query"
                        )
                    }
                }
            },
            placeholder = { BotanicText(text = placeholder, color = Botanic.Color.grey, fontWeight = FontWeight.W600) },
            singleLine = true,
            colors = colors,
            modifier = Modifier.fillMaxWidth()
    )
}
