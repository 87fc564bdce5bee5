/*
 * Shows an alert telling the user that location permission was denied. Its only button sends a
 * LocationSearch navigation request through the injected Navigator.
 */
package melvetix.android.core.ui.permission

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import javax.inject.Inject
import melvetix.android.core.ui.R
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import toothpick.Toothpick

class LocationPermissionDeniedDialog : DialogFragment() {

    /**
     * Toothpick fills this in onCreate. Being lateinit, it throws if read before then.
     */
    @Inject lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects from the scope keyed by the host activity. This runs before onCreateDialog, so
        // the navigator is set by the time the button can be clicked.
        Toothpick.inject(this, Toothpick.openScope(requireActivity()))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.location_permission_denied_dialog_title)
            .setMessage(R.string.location_permission_denied_dialog_message)
            .setPositiveButton(R.string.location_permission_denied_dialog_select_location_button) { _, _ ->
                navigateToLocationPicker()
            }
            .create()
    }

    private fun navigateToLocationPicker() {
        navigator.navigateTo(NavigationRequest.LocationSearch)
    }
}
