/*
 * Shows a row reading "Shopping near" followed by the underlined location name and a down-arrow
 * icon, and calls onClick when the row is tapped.
 */
package melvetix.android.shop.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

import melvetix.android.shop.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText

@Composable
fun Location(locationName: String, onClick: () -> Unit) {
	// The clickable modifier sits on the Row, so the text and the icon share a single tap target.
	Row(
		modifier = Modifier.clickable(onClick = onClick),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.CenterVertically
	) {
		BotanicText(
			string = buildAnnotatedString {
				append("Shopping near ")
				// Only the name is underlined; the leading words stay plain.
				withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
					append(locationName)
				}
			},
			fontSize = Botanic.FontSize.XSmall,
			fontWeight = FontWeight.W600
		)

		// The content description is null, so accessibility services announce only the text.
		Icon(
			painter = painterResource(id = R.drawable.ic_arrow_down_black_24dp),
			contentDescription = null
		)
	}
}
