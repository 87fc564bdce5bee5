package melvetix.android.core.ui.rv

/**
 * List item model that renders a simple loading spinner with optional text
 * displayed underneath the spinner.
 *
 * To show a fully loading screen with a spinner in the middle, use
 * [LoadingVM] with the default values:
 * ```
 * LoadingVM()
 * ```
 *
 * To show a loading indicator inside a content (like in the footer)
 * then set [inline] to true. For an inline non-description spinner:
 * ```
 * LoadingVM(inline=true)
 * ```
 */
public data class LoadingVM(
    val id: String = "loading",
    val description: String = "",
    val inline: Boolean = false,
    val orientation: Orientation = Orientation.Horizontal
) : MappingModel<LoadingVM> {
    /**
     * Every default LoadingVM has the id "loading", so give distinct ids to show several in one
     * list.
     */
    override fun areItemsTheSame(otherItem: LoadingVM): Boolean {
        return this.id == otherItem.id
    }

    override fun areContentsTheSame(otherItem: LoadingVM): Boolean {
        return this.description == otherItem.description && this.inline == otherItem.inline && this.orientation == otherItem.orientation
    }

    /**
     * Axis along which an inline spinner fills its parent.
     */
    public enum class Orientation {
        Vertical, Horizontal
    }
}
