package melvetix.android.strains.detail.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import java.util.Locale
import melvetix.android.ui.botanic.compose.Botanic

/**
 * Summarises an effect of the specified strain.
 *
 * @param name The name of what the strain was reported helping with
 * @param votes The count of votes for this entry
 * @param traitsSourceCountTotal the COUNT(*) of all traits added against a strain.
 */
class HelpWithViewModel(
    val name: String,
    private val votes: Int,
    private val traitsSourceCountTotal: Int
) {
    /**
     * Truncates toward zero: 7 of 30 gives 23.33, shown as 23. A zero total gives NaN (0) or
     * Infinity (Int.MAX_VALUE).
     */
    private val percentageReported: Int
        get() = ((votes.toDouble() / traitsSourceCountTotal) * 100.0).toInt()

    /**
     * Rebuilt on every read, e.g. "23% of people reported helping with stress".
     */
    val description: AnnotatedString
        get() = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = Botanic.Color.charcoal,
                    fontWeight = FontWeight.W600
                )
            ) { append("$percentageReported%") }
            // Locale.ROOT keeps lowercasing the same whatever the device locale.
            withStyle(
                SpanStyle(
                    color = Botanic.Color.charcoal,
                    fontWeight = FontWeight.W400
                )
            ) { append(" of people reported helping with ${name.lowercase(Locale.ROOT)}") }
        }
}
