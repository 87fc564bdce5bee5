/*
 * Builds the claim-business body text as one annotated string: a fixed info sentence, a space,
 * then a clinic or store phrase made into an underlined URL link. Because a listener is supplied,
 * a tap does not open the URL directly; it passes the URL to onLinkClick instead.
 */
@file:JvmName("ClaimBusinessInfoDialogKt")

package melvetix.android.dispensary.uicomponents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import melvetix.android.dispensary.R
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.mobile.models.dispensary.RetailType

@Composable
internal fun ClaimBusinessInfoView(onLinkClick: (String) -> Unit, type: RetailType) {
    val infoText = stringResource(id = R.string.claim_business_info)
    // DOCTOR gets the clinic wording; every other retail type falls through to the store wording.
    val stringTemplate = if (type == RetailType.DOCTOR) {
        stringResource(id = R.string.claim_your_clinic)
    } else {
        stringResource(id = R.string.claim_your_store)
    }
    val text = buildAnnotatedString {
        append(infoText)
        append(" ")
        withLink(
            LinkAnnotation.Url(
                url = "https://business.example/claim-your-store",
                styles = TextLinkStyles(
                    style = SpanStyle(
                        textDecoration = TextDecoration.Underline,
                    ),
                ),
                linkInteractionListener = remember(onLinkClick) {
                    // remember keyed on onLinkClick keeps one listener until the caller passes a
                    // different callback instance.
                    LinkInteractionListener {
                        // The cast holds because this listener is attached only to the Url
                        // annotation built here.
                        onLinkClick.invoke((it as LinkAnnotation.Url).url)
                    }
                },
            ),
        ) {
            // Only this phrase is inside withLink, so only it is underlined and tappable.
            append(stringTemplate)
        }
    }
    BotanicText(string = text)
}
