/*
 * Glide asks the Factory for a loader, which wraps an OkHttpUrlLoader on the given client.
 * BaseGlideUrlLoader then calls getUrl with the target's pixel size, so each request fetches the
 * model's image resized for exactly that view.
 */
package com.melvetix.android.services;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;
import com.melvetix.android.models.ThumborModel;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * Loads a ThumborModel as the Thumbor URL sized for its target, over the app's OkHttpClient.
 */
public class ThumborModelLoader extends BaseGlideUrlLoader<ThumborModel> {

    public ThumborModelLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
        super(urlLoader);
    }

    @Override
    protected String getUrl(ThumborModel model, int width, int height, Options options) {
        return model.resize(width, height);
    }

    @Override
    public boolean handles(ThumborModel model) {
        // Claims every ThumborModel, so none falls through to another registered loader.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<ThumborModel, InputStream> {
        /**
         * Shared by every loader this factory builds.
         */
        private final OkHttpClient client;

        public Factory(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public ModelLoader<ThumborModel, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ThumborModelLoader(new OkHttpUrlLoader(client));
        }

        /**
         * Nothing to release: the factory never shuts down the client it was given.
         */
        @Override
        public void teardown() {
        }
    }
}
