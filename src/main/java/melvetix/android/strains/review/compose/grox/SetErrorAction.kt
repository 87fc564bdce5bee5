/*
 * Sets the load state to an error state holding the given throwable.
 */
package melvetix.android.strains.review.compose.grox

import melvetix.android.state.LoadState

class SetErrorAction(error: Throwable) : SetLoadStateAction(LoadState.Error(error))
