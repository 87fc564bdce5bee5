/*
 * Store for AccountState, starting from default values: zero notifications, logged out.
 */
package melvetix.android.account

import melvetix.android.state.SapphireStore

class AccountStore : SapphireStore<AccountState>(AccountState())
