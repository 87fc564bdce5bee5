/*
 * Sets TheseusApplication's shared field from the SharedPreferences binding in the given scope,
 * which must be able to provide one.
 */
package melvetix.android.theseus

import android.content.SharedPreferences

import toothpick.MemberInjector
import toothpick.Scope

public class `TheseusApplication$$MemberInjector`: MemberInjector<melvetix.android.theseus.TheseusApplication> {

    public override fun inject(leAPP: melvetix.android.theseus.TheseusApplication, scope: Scope) {
        leAPP.shared = scope.getInstance(SharedPreferences::class.java)
    }
}
