/*
 * Bundles the photo address, loading flag and optional error text handed to render.
 */
package melvetix.android.account.settings

data class MyAccountSettingsVM(
    val photoUrl: String,
    val isLoading: Boolean,
    val errorMessage: String = ""
)
