/*
 * Builds the summary sentence for a strain's terpene section from the strain name and its ordered
 * terpene list; the getter rebuilds the sentence on every read.
 */
package melvetix.android.strains.detail.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import melvetix.android.ui.strain.TerpeneViewModel

class TerpeneSectionViewModel(
  val strainName: String,
  val terpenes: List<TerpeneViewModel>
) {

  // Describes up to the first three terpenes, with the strain name in bold.
  val summary: AnnotatedString
    get() {
      val text = buildString {
        // Only indices 0 to 2 add text, so later terpenes are left out; for example [Myrcene,
        // Limonene, Pinene] ends as "is myrcene, followed by limonene and pinene."
        terpenes.forEachIndexed { i, terpene: TerpeneViewModel ->
          if (i == 0) {
            append("The most abundant terpene in $strainName is ${terpene.name.lowercase()}")
          }
          if (i == 1) {
            append(", followed by ${terpene.name.lowercase()}")
          }
          if (i == 2) {
            append(" and ${terpene.name.lowercase()}")
          }
        }
      }.plus(".")

      return buildAnnotatedString {
        append(text)
        // The bold span starts at the first case-insensitive match of the name and runs for the
        // name's length.
        val leadIx = text.indexOf(strainName, 0, ignoreCase = true)
        addStyle(SpanStyle(fontWeight = FontWeight.W700), leadIx, leadIx + strainName.length)
      }
    }
}
