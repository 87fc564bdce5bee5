package melvetix.android.ui.botanic.compose

/**
 * The title and body text of an [InfoContentBottomSheet].
 */
data class InfoContentViewModel(
    val title: String,
    val content: String,
)
