/*
 * Holds the loading flag and the optional error text that the player view renders.
 */
package melvetix.android.video

data class MelvetixVideoViewState(val isLoading: Boolean,
                                val errorMessage: String? = null)
