package melvetix.android.core.ui.displaymodels

/** Wraps the values for toggling between UI items. */
data class LoadStateDisplayModel(
    val showLoading: Boolean,
    val showError: Boolean,
    val showEmpty: Boolean,
    val errorMessage: String
)
