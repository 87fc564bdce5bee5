/*
 * Draws a single-line, pill-shaped search field and passes the keyboard's search action on to the
 * caller. The caller owns the TextFieldState, so the query is read from that state; onSearch
 * itself gets no arguments. When the search key fires, focus is cleared first and onSearch runs
 * after.
 */
package melvetix.android.ui.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BasicBotanicTextField
import melvetix.android.ui.common.R

@Composable
fun SearchTextField(
  state: TextFieldState,
  modifier: Modifier = Modifier,
  placeholder: String = "",
  onSearch: () -> Unit,
) {
  // Clip comes before background so the grey fill takes the rounded shape. RoundedCornerShape(50)
  // means 50 percent of the size, so at 56 dp tall the corner radius is 28 dp and both ends are
  // semicircles. The 8 dp padding comes last, so it insets the text field inside that pill.
  Box(
    modifier = modifier
      .height(56.dp)
      .fillMaxWidth()
      .clip(RoundedCornerShape(50))
      .background(Botanic.Color.lightGrey)
      .padding(8.dp),
    contentAlignment = Alignment.CenterStart
  ) {
    // Read here during composition because the keyboard handler runs later as a callback, where
    // the composition local can't be read.
    val focusManager = LocalFocusManager.current

    BasicBotanicTextField(
      state = state,
      modifier = Modifier.fillMaxWidth(),
      placeholder = placeholder,
      leadingIcon = { SearchIcon(tint = Botanic.Color.charcoal) },
      lineLimits = TextFieldLineLimits.SingleLine,
      keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
      keyboardActionHandler = {
        focusManager.clearFocus()
        onSearch()
      },
    )
  }
}

/** The magnifier at the start of a search field; decorative, so it has no content description. */
@Composable
fun SearchIcon(tint: Color) {
  Icon(painter = painterResource(R.drawable.ic_search), contentDescription = null, tint = tint)
}
