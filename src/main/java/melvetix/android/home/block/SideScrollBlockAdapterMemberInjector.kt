/*
 * Supplies both SideScrollBlockAdapter fields from the given Toothpick scope. The adapter's init
 * reads homeRemoteConfig immediately after injection to choose its card layout.
 */
package melvetix.android.home.block

import melvetix.android.core.ResourceProvider
import melvetix.android.home.HomeRemoteConfig

import toothpick.MemberInjector
import toothpick.Scope

class `SideScrollBlockAdapter$$MemberInjector` : MemberInjector<SideScrollBlockAdapter> {

    override fun inject(adapter: SideScrollBlockAdapter, scope: Scope) {
        adapter.resourceProvider = scope.getInstance(ResourceProvider::class.java)
        adapter.homeRemoteConfig = scope.getInstance(HomeRemoteConfig::class.java)
    }
}
