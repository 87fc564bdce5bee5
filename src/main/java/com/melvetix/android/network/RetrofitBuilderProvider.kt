/*
 * Provides a Retrofit.Builder built from the scope's shared OkHttpClient, Moshi and Cache: it
 * derives a client that adds a force-caching network interceptor and the cache, runs Rx calls on
 * the io scheduler, and converts bodies with UnitConverterFactory ahead of Moshi.
 */
package com.melvetix.android.network

import com.squareup.moshi.Moshi
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import melvetix.android.core.network.adapters.UnitConverterFactory
import melvetix.android.core.network.interceptors.ForceCachingInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import toothpick.Scope

class RetrofitBuilderProvider(private val scope: Scope) : Provider<Retrofit.Builder> {
    override fun get(): Retrofit.Builder {
        // The dependencies are looked up on each get() call, so the scope must already bind
        // OkHttpClient, Moshi and Cache.
        val okHttpClient = scope.getInstance(OkHttpClient::class.java)
        val moshi = scope.getInstance(Moshi::class.java)
        val okHttpCache = scope.getInstance(Cache::class.java)
        // newBuilder derives a client from the shared one and leaves the scope's client unchanged;
        // Retrofit tries converter factories in the order they were added, so UnitConverterFactory
        // is asked before Moshi.
        return Retrofit.Builder()
                .client(okHttpClient.newBuilder()
                        // forces caching even if all intermediary servers don't handle it properly
                        .addNetworkInterceptor(ForceCachingInterceptor(10, false))
                        .cache(okHttpCache)
                        .build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(UnitConverterFactory)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
    }
}
