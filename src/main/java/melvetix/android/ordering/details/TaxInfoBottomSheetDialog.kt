/*
 * Shows a bottom sheet that explains how taxes are applied. The fragment supplies a title string
 * and a Compose-hosted content view, and that view renders TaxInfo. TaxInfo puts an introductory
 * description above a series of titled sections. Each section is drawn by TaxInfoSection as a
 * small semi-bold heading over small body text, and all text comes from string resources.
 */
package melvetix.android.ordering.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.ordering.R
import melvetix.android.ui.botanic.BotanicBottomSheetDialogFragment
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText

class TaxInfoBottomSheetDialog : BotanicBottomSheetDialogFragment() {

    /**
     * Reading resources needs the fragment to be attached to a context; otherwise Android throws
     * IllegalStateException.
     */
    override fun getTitle() = resources.getString(R.string.tax_info_bottom_sheet_title)

    /**
     * The inflater and parent are not used. A ComposeView is created from the fragment's context
     * so Compose content can sit inside the sheet's classic view hierarchy, and requireContext
     * throws if the fragment is detached.
     */
    override fun getContentView(inflater: LayoutInflater, parent: ViewGroup?): View =
        ComposeView(requireContext()).apply {
            setContent {
                TaxInfo()
            }
        }
}

@Composable
private fun TaxInfo() {
    // spacedBy puts a 16dp gap between each pair of children: the intro and every section. No gap
    // is added before the first child or after the last one.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        BotanicText(text = stringResource(R.string.tax_info_bottom_sheet_description))
        TaxInfoSection(
            title = stringResource(R.string.tax_info_calculated_at_payment_title),
            text = stringResource(R.string.tax_info_calculated_at_payment_text)
        )
        TaxInfoSection(
            title = stringResource(R.string.tax_info_calculated_at_payment_title),
            text = stringResource(R.string.tax_info_calculated_at_payment_text)
        )
        TaxInfoSection(
            title = stringResource(R.string.tax_info_included_in_pricing_title),
            text = stringResource(R.string.tax_info_included_in_pricing_text)
        )
        TaxInfoSection(
            title = stringResource(R.string.tax_info_sales_tax_title),
            text = stringResource(R.string.tax_info_sales_tax_text)
        )
        TaxInfoSection(
            title = stringResource(R.string.tax_info_excise_tax_title),
            text = stringResource(R.string.tax_info_excise_tax_text)
        )
        TaxInfoSection(
            title = stringResource(R.string.tax_info_additional_tax_title),
            text = stringResource(R.string.tax_info_additional_tax_text)
        )
    }
}

@Composable
private fun TaxInfoSection(title: String, text: String) {
    // Heading and body are stacked with no space between them. The only spacing is the 16dp gap
    // that the parent column puts between sections.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Heading and body share the small font size, so only the W600 weight sets the title
        // apart.
        BotanicText(
            text = title,
            fontSize = Botanic.FontSize.Small,
            fontWeight = FontWeight.W600
        )
        BotanicText(
            text = text,
            fontSize = Botanic.FontSize.Small
        )
    }
}
