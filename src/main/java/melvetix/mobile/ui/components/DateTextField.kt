package melvetix.mobile.ui.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.char
import melvetix.mobile.ui.botanic.BotanicTextField
import melvetix.mobile.ui.formatters.DateInputFormatter

/**
 * DateTextField is a custom composable function that renders a text field for date input.
 *
 * @param modifier Modifier for the text field.
 * @param label The label of the text field.
 * @param supportingText The supporting text of the text field.
 * @param errorText The error text of the text field.
 * @param date The date to display in the text field.
 * @param options Keyboard options for the text field.
 * @param onDateChange Callback that is called when the date changes.
 */
@Composable
fun DateTextField(
    modifier: Modifier = Modifier,
    label: String = "",
    supportingText: String = "",
    errorText: String = "",
    date: LocalDate?,
    options: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number,
    ),
    onDateChange: (LocalDate?) -> Unit
) {
    // MM/DD/YYYY
    val format = remember {
        // Month and day are zero-padded, so March 5, 2024 formats as "03/05/2024".
        LocalDate.Format {
            monthNumber()
            char('/')
            dayOfMonth()
            char('/')
            year()
        }
    }
    val formatter = remember { DateInputFormatter() }

    // A new date from the caller replaces whatever text the field holds, unless the text already
    // parses to that date.
    var value by remember {
        mutableStateOf(
            date?.let {
                formatLocalDate(date, format)
            } ?: ""
        )
    }
    var lastDate by remember { mutableStateOf(date) }
    if (date != lastDate) {
        lastDate = date
        if (date != parseLocalDate(value, format)) {
            value = date?.let { formatLocalDate(it, format) } ?: ""
        }
    }

    BotanicTextField(
        modifier = modifier,
        value = value,
        label = label,
        placeholder = "MM/DD/YYYY",
        supportingText = supportingText,
        errorText = errorText,
        keyboardOptions = options,
        onValueChange = { text ->
            if (text.length <= 10) {
                // Text longer than 10 characters (the length of MM/DD/YYYY) never reaches here, so
                // the field keeps its previous value.
                value = formatter.onChange(text)
                // The caller gets null until the text is a complete, real date; "02/30/2024" gives
                // null.
                onDateChange(parseLocalDate(value, format))
            }
        },
    )
}

/**
 * Partial or invalid input yields null instead of throwing.
 */
fun parseLocalDate(value: String, format: DateTimeFormat<LocalDate>): LocalDate? {
    return runCatching {
        LocalDate.parse(value, format)
    }.getOrNull()
}

fun formatLocalDate(date: LocalDate, format: DateTimeFormat<LocalDate>): String {
    return format.format(date)
}
