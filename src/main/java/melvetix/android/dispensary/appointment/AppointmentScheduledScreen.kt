/*
 * Shows a confirmation after an appointment request: an icon, a fixed headline, the model's
 * message, a divider, then a tappable row for each contact channel that the dispensary display
 * model enables. Each row shows a label from the display model. On tap, the row first logs an
 * analytics event through the context, then passes onNavigate a NavigationRequest built from the
 * view model's raw value rather than the label. The impression event is attached to the root
 * column. LeftIconText draws every row.
 */
package melvetix.android.dispensary.appointment

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import melvetix.android.core.ui.ext.onLayoutImpression
import melvetix.android.dispensary.R
import melvetix.android.nav.NavigationRequest
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText

@Composable internal fun AppointmentScheduledScreen(
  model: AppointmentScheduledViewModel,
  context: DoctorAppointmentFormAnalyticsContext,
  onNavigate: (NavigationRequest) -> Unit
) {
  Column(
    modifier = Modifier
      .background(Color.White)
      .padding(16.dp)
      .onLayoutImpression { context.logAppointmentRequestedImpression() },
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.Start
  ) {
    // This is declared inside the Column lambda because align is a member of ColumnScope and
    // cannot be reached outside it.
    fun Modifier.centeredElement() = fillMaxWidth().align(Alignment.CenterHorizontally)
    Spacer(Modifier.height(16.dp))

    Image(
      painterResource(R.drawable.ic_appointment),
      contentDescription = null,
      modifier = Modifier.centeredElement().size(60.dp)
    )
    // Spacers add to the column's spacedBy gaps, so the image and headline end up 8 + 8 + 8 = 24dp
    // apart rather than 8dp.
    Spacer(Modifier.height(8.dp))
    BotanicText(
      modifier = Modifier.centeredElement(),
      text = stringResource(R.string.dispensary_appointment_requested),
      color = Botanic.Color.charcoal,
      fontWeight = FontWeight.W600,
      textAlign = TextAlign.Center
    )
    Spacer(Modifier.height(8.dp))
    BotanicText(
      modifier = Modifier.centeredElement(),
      text = model.appointmentRequestMessage,
      color = Botanic.Color.charcoal,
      fontWeight = FontWeight.W400,
      textAlign = TextAlign.Center
    )
    Spacer(Modifier.height(8.dp))
    Divider()
    Spacer(Modifier.height(8.dp))

    Column(
      verticalArrangement = Arrangement.spacedBy(16.dp),
      horizontalAlignment = Alignment.Start
    ) {
      // The show flags and labels come from the display model, while the navigation targets come
      // from the view model's getters.
      val dispensaryModel = model.dispensaryViewModel

      if (dispensaryModel.showAddress) {
        LeftIconText(
          modifier = Modifier.centeredElement(),
          icon = R.drawable.ic_place,
          text = dispensaryModel.address,
          onClick = {
            context.logDirectionsTap()
            onNavigate(NavigationRequest.Map(model.address))
          }
        )
      }
      if (dispensaryModel.showPhoneNumber) {
        LeftIconText(
          modifier = Modifier.centeredElement(),
          icon = R.drawable.ic_phone_outline,
          text = dispensaryModel.phone,
          onClick = {
            context.logPhoneTap()
            onNavigate(NavigationRequest.Dialer(model.phoneNumber))
          }
        )
      }
      if (dispensaryModel.showEmailButton) {
        LeftIconText(
          modifier = Modifier.centeredElement(),
          icon = R.drawable.ic_email_outline,
          text = dispensaryModel.emailButtonLabel,
          onClick = {
            context.logEmailTap()
            onNavigate(NavigationRequest.Email(model.emailAddress))
          }
        )
      }
      if (dispensaryModel.showWebsiteButton) {
        LeftIconText(
          modifier = Modifier.centeredElement(),
          icon = R.drawable.ic_egress,
          text = dispensaryModel.websiteButtonLabel,
          onClick = {
            context.logWebsiteTap()
            onNavigate(NavigationRequest.Webpage(model.websiteUrl, useCustomTab = false))
          }
        )
      }
    }
  }
}

@Composable private fun LeftIconText(
  modifier: Modifier,
  @DrawableRes icon: Int,
  text: String,
  onClick: () -> Unit
) {
  // Callers pass in a modifier that includes fillMaxWidth, so the whole row width, not just the
  // icon or text, takes the tap.
  Row(
    modifier = modifier
        .wrapContentHeight()
        .clickable { onClick() },
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    Image(
      painterResource(icon),
      contentDescription = null,
      modifier = Modifier.size(24.dp)
    )
    Spacer(Modifier.width(8.dp))

    BotanicText(
      Modifier.weight(1f),
      text = text,
      color = Botanic.Color.charcoal,
      fontWeight = FontWeight.W400
    )
  }
}
