/*
 * Composable layout for a bottom alert: an optional white icon beside white text. Activity and
 * Fragment extensions hook a screen into the alert message stream.
 */
package melvetix.android.ui.botanic

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText

@Composable
internal fun BottomAlertContent(
        @DrawableRes iconResId: Int? = null,
        text: String
) {
  Row(
      verticalAlignment = Alignment.Top,
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      modifier = Modifier.padding(10.dp)
  ) {
    // With a null id no icon is drawn and the text begins right at the padding.
    iconResId?.let {
      Icon(
              painterResource(id = it),
              contentDescription = null,
              modifier = Modifier.size(24.dp),
              tint = Color.White,
      )
    }

    BotanicText(
        fontSize = Botanic.FontSize.Small,
        color = Color.White,
        text = text
    )
  }
}

fun FragmentActivity.registerForBottomAlerts() {
  // The activity's content view is where the search for a host parent begins, and the activity
  // lifecycle drives the observer.
  BottomAlert.receiveAndShowMessage(lifecycle, findViewById(android.R.id.content))
}

fun Fragment.registerForBottomAlerts() {
  // If the fragment's view is null, nothing is registered, so this must be called once the view
  // exists. The observer follows the view lifecycle, not the fragment's.
  view?.let {
    BottomAlert.receiveAndShowMessage(viewLifecycleOwner.lifecycle, it)
  }
}
