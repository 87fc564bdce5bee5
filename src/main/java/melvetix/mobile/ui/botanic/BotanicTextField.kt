package melvetix.mobile.ui.botanic

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Botanic styled text field
 *
 * @param modifier Optional [Modifier] for this text field.
 * @param value Text field value.
 * @param label Label for text field, if [String.isNotBlank], a label will be added.
 * @param singleLine When set to `true`, this text field becomes a single horizontally scrolling
 * text field instead of wrapping onto multiple lines.
 * @param style Style configuration for the text to be displayed in the text field.
 * @param placeholder Placeholder for text field.
 * @param leadingIcon The optional leading icon to be displayed at the beginning of the text
 * field container.
 * @param onValueChange The callback that is triggered when the input service updates the text. An
 * updated text comes as a parameter of the callback.
 * @param enabled Controls the enabled state of the text field. When false, this component will not
 * respond to user input, and it will appear visually disabled and disabled to accessibility services.
 * @param readOnly Controls the editable state of the Text field. When `true`, the text field can
 * not be modified. However, a user can focus it and copy the text from it. Read-only text fields
 * are usually used to display pre-filled forms that the user can not edit.
 * @param supportingText Supporting text field, only added if [errorText] is blank.
 * @param errorText Error text field, if not blank [value] is invalid an will add a supporting
 * text field with provided error text.
 * @param keyboardOptions [KeyboardOptions] default `KeyboardOptions.Default`.
 * @param keyboardActions [KeyboardActions] default `KeyboardActions.Default`.
 */
@Composable
fun BotanicTextField(
  modifier: Modifier = Modifier,
  value: String,
  label: String = "",
  singleLine: Boolean = false,
  style: TextStyle = LocalTextStyle.current,
  placeholder: String = "",
  leadingIcon: (@Composable () -> Unit)? = null,
  onValueChange: (String) -> Unit,
  enabled: Boolean = true,
  readOnly: Boolean = false,
  supportingText: String = "",
  errorText: String = "",
  keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
  keyboardActions: KeyboardActions = KeyboardActions.Default
) {
  Column {
    // A whitespace-only errorText counts as no error. This one flag sets the colour of the label,
    // the field outline and the supporting text.
    val isError = errorText.isNotBlank()
    if (label.isNotBlank()) {
      // The label is drawn above the field instead of inside it. Color.Unspecified falls back to
      // the current content colour.
      Text(
        text = label,
        fontWeight = FontWeight.W600,
        fontSize = 12.sp,
        modifier = Modifier.padding(bottom = 4.dp),
        color = if (isError)
          BotanicTheme.colorScheme.error else Color.Unspecified
      )
    }

    // The selection is rebuilt from value on every recomposition, so the caret always sits at the
    // end of the text. For "abc" it is TextRange(3). Any cursor or selection change made inside
    // the field is dropped, and only the text reaches the caller.
    OutlinedTextField(
      value = TextFieldValue(value, TextRange(value.length)),
      modifier = modifier,
      onValueChange = { onValueChange(it.text) },
      enabled = enabled,
      readOnly = readOnly,
      textStyle = style,
      placeholder = { Text(placeholder) },
      leadingIcon = leadingIcon,
      // Clear button, only while enabled and holding text
      trailingIcon = if (enabled && value.isNotBlank()) {
        {
          // Clearing goes through onValueChange(""), so the field empties only when the caller
          // updates value. The button still shows when readOnly is true, as long as enabled is
          // true.
          IconButton(
            onClick = { onValueChange("") },
          ) {
            Icon(
              imageVector = Icons.Default.Close,
              contentDescription = "Reset",
            )
          }
        }
      } else null,
      isError = isError,
      keyboardOptions = keyboardOptions,
      keyboardActions = keyboardActions,
      singleLine = singleLine,
      colors = BotanicTextFieldColors.standard()
    )

    // Non-blank error text takes the place of supporting text. If both are blank, nothing is added
    // below the field.
    val text = if (errorText.isNotBlank()) errorText else supportingText
    if (text.isNotBlank()) SupportingContent({ Text(text) }, isError)
  }
}

/**
 * Shows helper or error text under a field, in the small body style and the default outlined-field
 * supporting colours.
 */
@Composable
fun SupportingContent(
  content: @Composable () -> Unit,
  isError: Boolean
) {
  val color =
    if (isError) OutlinedTextFieldDefaults.colors().errorSupportingTextColor
    else OutlinedTextFieldDefaults.colors().unfocusedSupportingTextColor
  CompositionLocalProvider(
    LocalTextStyle provides MaterialTheme.typography.bodySmall,
    LocalContentColor provides color,
  ) {
    Box(
      contentAlignment = Alignment.TopStart,
      modifier = Modifier
        .padding(top = 4.dp)
        .heightIn(min = 16.dp)
        .wrapContentHeight(),
    ) { content() }
  }
}
