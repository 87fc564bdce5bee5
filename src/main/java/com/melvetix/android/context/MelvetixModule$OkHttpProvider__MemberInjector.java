package com.melvetix.android.context;

import melvetix.android.core.config.remoteconfig.SplitUserStore;

import okhttp3.OkHttpClient;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Fills an OkHttpProvider's two fields from a Toothpick scope. Both the named OkHttpClient.Builder
 * and the SplitUserStore must be bound there before injection runs.
 */
public final class MelvetixModule$OkHttpProvider__MemberInjector implements MemberInjector<MelvetixModule.OkHttpProvider> {
	@Override
	public void inject(MelvetixModule.OkHttpProvider target, Scope scope) {
		// The builder is looked up by this name, so it must be bound under exactly the same name
		// string.
		target.okHttpBuilder = scope.getInstance(OkHttpClient.Builder.class, "melvetix.android.core.network.AppOkHttpBuilder");
		target.splitUserStore = scope.getInstance(SplitUserStore.class);
	}
}
