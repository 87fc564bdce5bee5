/*
 * Points every OkHttpClient request in a scope with this module at OkHttpProvider. Injection fills
 * the provider's builder and store before get runs. get adds a SplitHeaderInterceptor wrapping the
 * store to the injected builder, then builds the client from it.
 */
package com.melvetix.android.context;

import com.melvetix.android.network.SplitHeaderInterceptor;

import javax.inject.Provider;
import javax.inject.Singleton;

import melvetix.android.core.config.remoteconfig.SplitUserStore;
import melvetix.android.core.network.AppOkHttpBuilder;

import okhttp3.OkHttpClient;

import toothpick.ProvidesSingletonInScope;

/**
 * Toothpick module that binds the app's OkHttpClient.
 */
public class MelvetixModule extends toothpick.config.Module {
    public MelvetixModule() {
        bind(OkHttpClient.class).toProvider(OkHttpProvider.class);
    }

    @Singleton
    @ProvidesSingletonInScope
    public static class OkHttpProvider implements Provider<OkHttpClient> {

        /**
         * Filled by the member injector under the AppOkHttpBuilder qualifier, not by any
         * constructor.
         */
        @AppOkHttpBuilder
        OkHttpClient.Builder okHttpBuilder;

        SplitUserStore splitUserStore;

        @Override
        public OkHttpClient get() {
            // The interceptor is added before build, so the returned client carries it.
            okHttpBuilder.addInterceptor(new SplitHeaderInterceptor(splitUserStore));
            return okHttpBuilder.build();
        }
    }
}
