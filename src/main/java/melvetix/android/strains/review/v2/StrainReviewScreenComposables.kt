/*
 * Holds composable lambdas as fixed values for the review screen: a list-item loading indicator
 * and the sensation sheet content. Neither uses its receiver scope.
 */
package melvetix.android.strains.review.v2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import melvetix.android.ui.botanic.compose.BotanicLoadingIndicator

internal object StrainReviewScreenComposables {
    val loadingItem: @Composable LazyItemScope.() -> Unit = {
        BotanicLoadingIndicator()
    }
    val reportedByRealPeopleSheetContent: @Composable ColumnScope.() -> Unit = {
        ReportedByRealPeopleBottomSheetContent()
    }
}
