/*
 * A store whose starting state is an all-default ProfileSettingsScreenState.
 */
package melvetix.mobile.ui.profile

import melvetix.mobile.ui.state.Store

class ProfileSettingsScreenStore : Store<ProfileSettingsScreenState>(ProfileSettingsScreenState())
