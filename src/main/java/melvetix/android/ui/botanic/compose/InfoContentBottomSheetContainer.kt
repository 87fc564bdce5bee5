package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * Container for the [InfoContentBottomSheet].
 *
 * Clips the sheet to rounded top corners on the surface background and shows
 * the [InfoContentBottomSheet] only when a model is given.
 */
@Composable
fun InfoContentBottomSheetContainer(model: InfoContentViewModel?) {
    // With a null model the Box has no children; the 1.dp minimum height stops it from measuring
    // to zero height.
    Box(
        modifier =
            Modifier
                .defaultMinSize(minHeight = 1.dp)
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(color = Botanic.Color.surfaceBackground),
        contentAlignment = Alignment.TopStart,
    ) {
        // A null model leaves only the empty rounded surface.
        model?.let { InfoContentBottomSheet(model = it) }
    }
}
