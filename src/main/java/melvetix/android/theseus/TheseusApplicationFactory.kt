/*
 * Tells Toothpick how to build TheseusApplication. createInstance constructs a new application
 * object and fills its injected fields through a member injector, using the scope passed in. The
 * scope annotation checks both return false, so the instance is not tied to a particular scope.
 */
package melvetix.android.theseus

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

// A factory to be used by a Toothpicked Application Object. This way you can inject fields as well.

public class `TheseusApplication$$Factory`: Factory<melvetix.android.theseus.TheseusApplication> {

    /**
     * Created once in init and reused for every instance this factory builds.
     */
    private val memberInjector: MemberInjector<melvetix.android.theseus.TheseusApplication>

    init {
        memberInjector = `TheseusApplication$$MemberInjector`()
    }

    /**
     * Returns the given scope unchanged, because the class carries no scope annotation.
     */
    public override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    public override fun createInstance(scope: Scope?): melvetix.android.theseus.TheseusApplication {
        val targetScope = getTargetScope(scope)
        val theREAL_APPLICATION = melvetix.android.theseus.TheseusApplication()
        memberInjector.inject(theREAL_APPLICATION, targetScope)
        return theREAL_APPLICATION
    }

    public override fun hasScopeAnnotation(): Boolean {
        return false
    }

    public override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
