/*
 * Renders a five-star picker inside an outlined box and reports taps through a callback. It holds
 * no state of its own: the caller passes the current rating and must pass the value from
 * onRatingChange back in for the stars to change. The three previews show the unrated, partly
 * rated and error looks.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import melvetix.android.ui.botanic.R

/**
 * Star rating card with bordered container, centered title, and star row.
 * Error state uses the error border color and shows the error message below.
 */
@Composable
fun StarRatingCard(
    title: String,
    rating: Int,
    onRatingChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    errorMessage: String? = null,
) {
    // A non-null errorMessage is enough to pick the error border; its text is not inspected here.
    val borderColor = if (errorMessage != null) Botanic.Color.error else Botanic.Color.lightGrey
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The inner column carries the border and padding, so the error message placed after it in
        // the outer column sits below the outlined box rather than inside it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, borderColor, botanicRoundedCornerShape)
                .padding(vertical = 27.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BotanicText(text = title)
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Stars are numbered 1 through 5, and each one both reflects rating and reports
                // its own number when tapped.
                for (star in 1..5) {
                    // A star is filled when its number is at most rating. With rating 3, stars 1
                    // to 3 are filled and 4 and 5 are empty; a rating of 0 or less fills none, and
                    // 5 or more fills all.
                    val filled = star <= rating
                    val resId = if (filled) R.drawable.ic_star_filled_no_padding else R.drawable.ic_star_empty_no_padding
                    // Tapping the star that is already selected reports the same value again, so
                    // nothing here clears a rating back to 0.
                    Image(
                        painter = painterResource(resId),
                        contentDescription = "$star out of 5 stars",
                        modifier = Modifier
                            .size(36.dp)
                            .clickable { onRatingChange(star) },
                    )
                }
            }
        }
        if (errorMessage != null) {
            BotanicText(
                text = errorMessage,
                color = Botanic.Color.error,
                fontSize = Botanic.FontSize.XSmall,
            )
        }
    }
}

// ---------------------------------------------------------------------------
// Previews
// ---------------------------------------------------------------------------

@Preview(showBackground = true)
@Composable
fun StarRatingCardUnratedPreview() {
    // With rating 0 and no error, all five stars are empty and the border stays light grey.
    StarRatingCard(
        title = "Quality of the products",
        rating = 0,
        onRatingChange = {},
    )
}

@Preview(showBackground = true)
@Composable
fun StarRatingCardThreeStarsPreview() {
    StarRatingCard(
        title = "Overall service",
        rating = 3,
        onRatingChange = {},
    )
}

@Preview(showBackground = true)
@Composable
fun StarRatingCardErrorPreview() {
    // The error message both turns the border to the error color and adds the small error text
    // below the box.
    StarRatingCard(
        title = "Atmosphere",
        rating = 0,
        onRatingChange = {},
        errorMessage = "Please select a star rating",
    )
}
