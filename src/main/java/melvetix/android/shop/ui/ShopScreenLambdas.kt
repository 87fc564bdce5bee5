/*
 * Holds shared composable lambdas: a loading indicator for a lazy list item and a charcoal-tinted
 * search icon.
 */
package melvetix.android.shop.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import melvetix.android.shop.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicLoadingIndicator

/**
 * It uses a LazyItemScope receiver so it can be passed directly as a lazy list item's content.
 */
internal val loadingIndicatorItem: @Composable LazyItemScope.() -> Unit = {
	BotanicLoadingIndicator()
}

internal val searchIcon: @Composable () -> Unit = {
	Icon(
		painter = painterResource(id = R.drawable.ic_search),
		contentDescription = null,
		tint = Botanic.Color.charcoal
	)
}
