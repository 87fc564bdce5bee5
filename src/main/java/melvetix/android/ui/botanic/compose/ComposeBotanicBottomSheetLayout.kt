/*
 * Wraps Material's ModalBottomSheetLayout so that each sheet shows a small centered drag-handle
 * bar above a padded column. The column holds an optional uppercase title, a divider and the
 * caller's sheet content. The caller's main screen is passed as content and shows behind the
 * sheet. The sheet starts hidden unless a state is passed in, so callers that open or close it
 * from outside must create and keep that state themselves.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun ComposeBotanicBottomSheetLayout(
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    state: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    title: String = "",
    content: @Composable () -> Unit
) {
    ModalBottomSheetLayout(
        sheetContent = {
            BotanicBottomSheetHandle(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 10.dp)
            )
            BotanicBottomSheetContent(
                title = title,
                content = sheetContent
            )
        },
        content = content,
        modifier = modifier,
        sheetState = state,
        sheetShape = botanicRoundedCornerShape
    )
}

@Composable
private fun BotanicBottomSheetContent(
    title: String,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A blank or whitespace-only title skips both the title and its divider, so the content
        // starts directly inside the 16dp padding.
        if (title.isNotBlank()) {
            BotanicBottomSheetTitle(
                modifier = Modifier.padding(bottom = 16.dp),
                text = title
            )

            Divider(modifier = Modifier.padding(bottom = 24.dp))
        }

        content()
    }
}

@Composable
private fun BotanicBottomSheetHandle(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(width = 36.dp, height = 6.dp)
            .background(
                color = Color.Black.copy(alpha = 0.1f),
                shape = RoundedCornerShape(percent = 50)
            )
    )
}

@Composable
private fun BotanicBottomSheetTitle(
    modifier: Modifier = Modifier,
    text: String
) {
    BotanicText(
        modifier = modifier,
        text = text.uppercase(),
        fontSize = Botanic.FontSize.XSmall,
        fontWeight = FontWeight.W800
    )
}
