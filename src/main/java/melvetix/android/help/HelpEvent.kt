/*
 * Events raised by help screen rows; a click carries its navigation target.
 */
package melvetix.android.help

import melvetix.android.nav.NavigationRequest

sealed class HelpEvent {

    data class ItemClick(
        val destination: NavigationRequest
    ) : HelpEvent()
}
