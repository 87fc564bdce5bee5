/*
 * Holds a composable that shows the search illustration as a decorative image with no content
 * description.
 */
package melvetix.android.search.results

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import melvetix.android.search.R

val emptyResultsImage: @Composable () -> Unit = {
    Image(painter = painterResource(id = R.drawable.ill_search), contentDescription = null)
}
