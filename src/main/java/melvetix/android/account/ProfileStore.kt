/*
 * ProfileStore is a SapphireStore that starts from a default ProfileState: zero notifications and
 * logged out.
 */
package melvetix.android.account

import melvetix.android.state.SapphireStore

class ProfileStore : SapphireStore<ProfileState>(ProfileState())
