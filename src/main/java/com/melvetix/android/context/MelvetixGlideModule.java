package com.melvetix.android.context;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.melvetix.android.models.ThumborModel;
import com.melvetix.android.services.ThumborModelLoader;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class MelvetixGlideModule extends AppGlideModule {
    /*
     * Registers OkHttp-backed loaders for GlideUrl and ThumborModel, both sharing the
     * HttpClient from MelvetixApplication.
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // MelvetixApplication must be created, with its HttpClient, before Glide first initializes.
        OkHttpClient melvetixHttpClient = MelvetixApplication.getInstance().getHttpClient();
        // replace swaps out the default GlideUrl loaders; append adds the ThumborModel loader after those already registered.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(melvetixHttpClient));
        registry.append(ThumborModel.class, InputStream.class, new ThumborModelLoader.Factory(melvetixHttpClient));
    }
}
