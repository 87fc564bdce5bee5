/*
 * Shows a strain's description only while the view model's showDescription flag is true. It
 * collects name, description and the flag as Compose state, so the text recomposes when any of
 * them changes. Inside a StrainDetailSection, the description is shown with the first
 * case-insensitive match of the strain name set in bold.
 */
package melvetix.android.strains.detail.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import melvetix.android.strains.detail.StrainDetailViewModel
import melvetix.android.ui.botanic.compose.BotanicText

@Composable
fun StrainDescription(model: StrainDetailViewModel) {
    val name by model.name.collectAsState()
    val description by model.description.collectAsState()
    val showDescription by model.showDescription.collectAsState()

    if (showDescription) {
        StrainDetailSection {
            // Bold the first occurrence of the strain name within the description.
            val annotatedDescription = buildAnnotatedString {
                append(description)
                // indexOf returns -1 when the name is not found. For name "blue dream" in "Blue
                // Dream is a hybrid", it returns 0, so the end index is 10 and "Blue Dream" is
                // bolded.
                val nameIndex = description.indexOf(
                    string = name,
                    ignoreCase = true,
                )
                val nameEndIndex = nameIndex + name.length
                // This guard keeps the -1 case from reaching addStyle, so a description without
                // the name shows unstyled.
                if (nameIndex >= 0) {
                    addStyle(
                        style = SpanStyle(fontWeight = FontWeight.W700),
                        start = nameIndex,
                        end = nameEndIndex
                    )
                }
            }
            BotanicText(string = annotatedDescription)
        }
    }
}
