/*
 * Builds the winner-info body followed by an underlined link phrase and reports taps on it through
 * onLinkClick. The JvmName gives this file's JVM class the name MelvetixListWinnerInfoDialogKt.
 */
@file:JvmName("MelvetixListWinnerInfoDialogKt")

package melvetix.android.dispensary.uicomponents

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import melvetix.android.dispensary.R
import melvetix.android.ui.botanic.compose.BotanicText

@Composable
internal fun MelvetixListWinnerInfoView(onLinkClick: () -> Unit) {
  val longText = stringResource(R.string.melvetix_list_winner_info_body)
  val linkText = stringResource(R.string.melvetix_list_winner_info_learn_more)
  val annotatedString = buildAnnotatedString {
    append(longText)
    append(" ")
    pushStyle(
        style = SpanStyle(
          textDecoration = TextDecoration.Underline
        )
    )
    // The click handler finds this annotation by its "URL" tag only and never reads the
    // annotation's value.
    pushStringAnnotation(tag = "URL", annotation = "")
    append(linkText)
    // pop closes only the annotation. The underline style stays open, but nothing is appended
    // after the link phrase.
    pop()
  }

  BotanicText(
      modifier = Modifier
        .clickable {
          // The query range starts at the separating space. For a 4-character body and a
          // 4-character link, the annotation spans 5 to 9 and the query spans 4 to 8, so they
          // overlap and the annotation is found.
          val url = annotatedString
            .getStringAnnotations(tag = "URL", start = longText.length, end = longText.length + linkText.length)
            .firstOrNull()
          if (url != null) onLinkClick()
        },
      string = annotatedString
  )
}
