/*
 * Holds composable content for the write-review screen's submit button: a single-line, semibold
 * label taken from string resources. Callers can pass it as a RowScope content lambda.
 */
package melvetix.android.dispensary.review

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import melvetix.android.dispensary.R
import melvetix.android.ui.botanic.compose.BotanicText

object WriteDispensaryReviewScreenComposables {
  // Label shown inside the submit button of the write review screen.
  internal val submitButtonContent: @Composable RowScope.() -> Unit = {
    BotanicText(
        text = stringResource(R.string.dispensary_edit_review_submit),
        fontWeight = FontWeight.W600,
        maxLines = 1
    )
  }
}
