/*
 * Hands out GlideRequest builders and keeps this manager's default request options typed as
 * GlideOptions. New builders are created in as; the asBitmap, asGif, asDrawable, asFile, load and
 * download overrides narrow the results of RequestManager methods that build through as, so their
 * casts hold.
 */
package com.melvetix.android.context;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Extends {@link RequestManager} so that its request builders are {@link GlideRequest}s and its
 * request options are {@link GlideOptions}.
 *
 * @see GlideOptions
 */
public class GlideRequests extends RequestManager {

    public GlideRequests(
            Glide glide,
            Lifecycle lifecycle,
            RequestManagerTreeNode treeNode) {
        super(glide, lifecycle, treeNode);
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        // Each builder this manager makes starts here, bound to this manager and to the requested
        // result class.
        return new GlideRequest<>(glide, this, resourceClass);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequest<Drawable> load(Object o) {
        return (GlideRequest<Drawable>) super.load(o);
    }

    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @Override
    public GlideRequest<File> download(Object o) {
        return (GlideRequest<File>) super.download(o);
    }

    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        if(toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            // Plain options are copied into a new GlideOptions, so the defaults handed to new
            // requests keep the GlideOptions type, while settings from toSet carry over.
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
