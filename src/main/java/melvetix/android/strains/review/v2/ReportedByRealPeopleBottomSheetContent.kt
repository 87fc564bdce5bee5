/*
 * Shows the strain sensation explanation in the shared info bottom sheet, reading its title and
 * body from string resources each time it composes.
 */
package melvetix.android.strains.review.v2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import melvetix.android.strains.R
import melvetix.android.ui.botanic.compose.InfoContentBottomSheetContainer
import melvetix.android.ui.botanic.compose.InfoContentViewModel

@Composable
fun ReportedByRealPeopleBottomSheetContent() {
  InfoContentBottomSheetContainer(
    model = InfoContentViewModel(
      title = stringResource(R.string.strain_sensation_sheet_title),
      content = stringResource(R.string.strain_sensation_sheet_text)
    )
  )
}
