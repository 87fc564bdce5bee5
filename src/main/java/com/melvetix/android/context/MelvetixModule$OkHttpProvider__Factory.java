/*
 * Creates OkHttpProvider instances for Toothpick. createInstance takes the root of the given
 * scope, constructs the provider, and has the member injector fill its fields from that root
 * scope. Both annotation flags return true, so Toothpick treats the provider as scoped and
 * singleton within its scope.
 */
package com.melvetix.android.context;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MelvetixModule$OkHttpProvider__Factory implements Factory<MelvetixModule.OkHttpProvider> {
	private MemberInjector<MelvetixModule.OkHttpProvider> memberInjector = new MelvetixModule$OkHttpProvider__MemberInjector();
	
	public MelvetixModule.OkHttpProvider createInstance(Scope scope) {
		// Dependencies resolve from the root scope, not the caller's scope, whichever child scope
		// asked.
		Scope targetScope = getTargetScope(scope);
		MelvetixModule.OkHttpProvider melvetixModule$OkHttpProvider = new MelvetixModule.OkHttpProvider();
		memberInjector.inject(melvetixModule$OkHttpProvider, targetScope);
		return melvetixModule$OkHttpProvider;
	}

	public Scope getTargetScope(Scope scope) {
		return scope.getRootScope();
	}

	public boolean hasProvidesSingletonInScopeAnnotation() {
		return true;
	}

	public boolean hasScopeAnnotation() {
		return true;
	}
}
