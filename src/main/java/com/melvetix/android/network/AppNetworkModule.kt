/*
 * Builds a Toothpick module that binds Retrofit.Builder to a RetrofitBuilderProvider over the
 * given scope, as one instance per scope.
 */
package com.melvetix.android.network

import melvetix.android.core.ext.newModule
import retrofit2.Retrofit
import toothpick.Scope
import toothpick.config.Module

fun appNetworkModule(scope: Scope): Module {
    return newModule {
        bind(Retrofit.Builder::class.java).toProviderInstance(RetrofitBuilderProvider(scope)).providesSingletonInScope()
    }
}
