/*
 * Provides Compose text inputs styled with Botanic colours and type. Two internal
 * BasicBotanicTextField overloads wrap the foundation BasicTextField: one is driven by a String
 * value and a callback, the other by a TextFieldState. Both hand their visuals to the private
 * BotanicTextFieldDecoration and give the field and the decoration the same
 * MutableInteractionSource, so focus and press state are shared between them. BotanicTextField is
 * the public variant built on Material's OutlinedTextField, with a label above the box and an
 * error message below it. Every variant shows a close button only while the text is not blank.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.R

/**
 * Value-driven overload in which the caller owns the text. Edits arrive only through
 * onValueChange, so the field shows whatever value the caller passes back on the next composition.
 */
@Composable
internal fun BasicBotanicTextField(
    modifier: Modifier = Modifier,
    value: String,
    placeholder: String = "",
    leadingIcon: (@Composable () -> Unit)? = null,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    readonly: Boolean = false,
    singleLine: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // Remembered so the same source survives recomposition. BasicTextField emits focus events into
    // it and the decoration box reads them, which is why both receive this one instance.
    val interactionSource = remember { MutableInteractionSource() }
    // The decoration's clear button calls onValueChange(""), so clearing goes through the same
    // caller logic as typing.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readonly,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            BotanicTextFieldDecoration(
                value = value,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                enabled = enabled,
                singleLine = singleLine,
                interactionSource = interactionSource,
                onClearClick = { onValueChange("") },
                innerTextField = innerTextField,
            )
        }
    )
}

/**
 * Public outlined field. A non-blank error switches the label, border and message to the error
 * colour.
 */
@Composable
fun BotanicTextField(
    modifier: Modifier = Modifier,
    label: String = "",
    value: String,
    onValueChange: (String) -> Unit,
    error: String = "",
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onPressed: (() -> Unit)? = null,
) {
    // Blankness decides the error state, so an error of "  " counts as no error and nothing is
    // shown under the field.
    val isError = error.isNotBlank()
    val interactionSource = remember { MutableInteractionSource() }
    // The pressed state is only collected when onPressed is given. onPressed is then invoked
    // during composition whenever the pressed state reads true.
    if (onPressed != null) {
        val isPressed by interactionSource.collectIsPressedAsState()
        if (isPressed) onPressed()
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The label row is skipped for a blank label. The same label string is reused as the
        // placeholder inside the box.
        if (label.isNotBlank()) {
            BotanicText(
                modifier = Modifier.fillMaxWidth(),
                text = label,
                color = if (isError) Botanic.Color.error else Botanic.Color.charcoal,
                fontSize = Botanic.FontSize.XSmall,
                fontWeight = FontWeight.W600,
            )
            // Fixed 2dp gap between the label and the outlined box.
            Spacer(modifier = Modifier.height(2.dp))
        }
        // singleLine is always true here, whatever the keyboard options. The white background is
        // appended after the caller's modifier, so it fills the size the caller sets.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier
                .background(Botanic.Color.melvetixWhite),
            placeholder = {
                BotanicText(
                    text = label,
                    color = Botanic.Color.grey,
                    fontWeight = FontWeight.W600,
                )
            },
            trailingIcon = {
                if (value.isNotBlank()) {
                    // Appears only for non-blank text, so a value of "   " shows no button.
                    // Clicking asks the caller to set an empty string; the field itself does not
                    // change the value.
                    IconButton(onClick = { onValueChange("") }) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = null,
                            tint = LocalContentColor.current,
                        )
                    }
                }
            },
            isError = isError,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            interactionSource = interactionSource,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                unfocusedBorderColor = Botanic.Color.lightGrey,
                errorBorderColor = Botanic.Color.error,
                errorLabelColor = Botanic.Color.error,
            ),
        )
        // The message is drawn below the box only when it is non-blank, matching isError.
        if (isError) {
            BotanicText(
                text = error,
                color = Botanic.Color.error,
                fontSize = Botanic.FontSize.XSmall,
                fontWeight = FontWeight.W600,
            )
        }
    }
}

/**
 * State-driven overload in which TextFieldState holds the text and BasicTextField edits it
 * directly, with no value callback.
 */
@Composable
internal fun BasicBotanicTextField(
    state: TextFieldState,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    leadingIcon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    readonly: Boolean = false,
    lineLimits: TextFieldLineLimits = TextFieldLineLimits.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActionHandler: KeyboardActionHandler? = null,
) {
    val interactionSource = remember { MutableInteractionSource() }
    BasicTextField(
        state = state,
        modifier = modifier,
        enabled = enabled,
        readOnly = readonly,
        keyboardOptions = keyboardOptions,
        onKeyboardAction = keyboardActionHandler,
        lineLimits = lineLimits,
        interactionSource = interactionSource,
        decorator = object : TextFieldDecorator {
            @Composable
            override fun Decoration(innerTextField: @Composable () -> Unit) {
                // Reading state.text inside Decoration makes the decoration recompose as the text
                // changes. This keeps the close button's visibility current.
                val value = state.text.toString()
                // Only TextFieldLineLimits.SingleLine counts as single line. Any other limit,
                // including the default, lays the decoration out as multi-line.
                val singleLine = lineLimits == TextFieldLineLimits.SingleLine
                // Keyed on state, so a new clear lambda is created only when a different
                // TextFieldState is passed in. clearText empties the state's text.
                val onClearClick = remember(state) { { state.clearText() } }
                BotanicTextFieldDecoration(
                    value = value,
                    placeholder = placeholder,
                    leadingIcon = leadingIcon,
                    enabled = enabled,
                    singleLine = singleLine,
                    interactionSource = interactionSource,
                    onClearClick = onClearClick,
                    innerTextField = innerTextField,
                )
            }
        },
    )
}

/**
 * Shared decoration for both basic overloads. It uses Material's TextFieldDecorationBox with no
 * label, no error state, square corners, a transparent background and zero padding, so the
 * caller's modifier decides the frame. The opt-in is needed because the box API is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun BotanicTextFieldDecoration(
    value: String,
    placeholder: String,
    leadingIcon: (@Composable () -> Unit)?,
    enabled: Boolean,
    singleLine: Boolean,
    interactionSource: MutableInteractionSource,
    onClearClick: () -> Unit,
    innerTextField: @Composable () -> Unit,
) {
    // VisualTransformation.None matches the inner fields, which apply no transformation. The box
    // measures placeholder visibility against the raw value.
    TextFieldDefaults.TextFieldDecorationBox(
        value = value,
        innerTextField = innerTextField,
        enabled = enabled,
        singleLine = singleLine,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        isError = false,
        label = null,
        placeholder = if (placeholder.isNotBlank()) {
            {
                // The placeholder slot is filled only for non-blank text. Otherwise null is passed
                // and the box reserves no placeholder.
                BotanicText(
                    text = placeholder,
                    color = Botanic.Color.grey,
                    fontWeight = FontWeight.W600,
                )
            }
        } else {
            null
        },
        leadingIcon = leadingIcon,
        trailingIcon = if (value.isNotBlank()) {
            {
                // The button is built only for non-blank values and runs the clear action supplied
                // by the overload. Its null content description leaves it unlabelled for
                // accessibility services.
                IconButton(onClick = onClearClick) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                        tint = LocalContentColor.current,
                    )
                }
            }
        } else {
            null
        },
        shape = RoundedCornerShape(0.dp),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
        ),
        contentPadding = PaddingValues(0.dp),
    )
}

/**
 * Composable close icon drawn from a drawable resource in charcoal. Unlike the Icons.Filled.Close
 * buttons above, it carries a content description.
 */
val clearTextFieldIcon = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_close_black_24dp),
        contentDescription = "clear text field",
        tint = Botanic.Color.charcoal
    )
}

/**
 * Renders exactly the same drawable, description and tint as clearTextFieldIcon.
 */
val clearTextFieldIconAlt = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_close_black_24dp),
        contentDescription = "clear text field",
        tint = Botanic.Color.charcoal
    )
}
