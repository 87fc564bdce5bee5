/*
 * Holds one default search suggestion tile's data: its icon, texts, navigation target and
 * analytics label, with isNew defaulting to false.
 */
package melvetix.android.search.intro.v2

import androidx.annotation.DrawableRes
import melvetix.android.nav.NavigationRequest

data class DefaultSearchSuggestion(
    @DrawableRes val iconResId: Int,
    val title: String,
    val description: String,
    val navigationRequest: NavigationRequest,
    val analyticsTarget: String,
    val isNew: Boolean = false,
)
