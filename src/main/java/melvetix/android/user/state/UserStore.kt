/*
 * A singleton store that starts from an empty UserState.
 */
package melvetix.android.user.state

import javax.inject.Singleton
import melvetix.android.state.SapphireLoadableStore

@Singleton
class UserStore : SapphireLoadableStore<UserState>(UserState())
