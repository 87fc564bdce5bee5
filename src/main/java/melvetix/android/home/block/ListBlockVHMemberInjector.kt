/*
 * Fills the ListBlockVH config field from a Toothpick scope, so it must run before that holder
 * binds.
 */
package melvetix.android.home.block

import melvetix.android.home.HomeRemoteConfig

import toothpick.MemberInjector
import toothpick.Scope

class `ListBlockVH$$MemberInjector` : MemberInjector<ListBlockVH> {

    override fun inject(vh: ListBlockVH, scope: Scope) {
        vh.homeRemoteConfig = scope.getInstance(HomeRemoteConfig::class.java)
    }
}
