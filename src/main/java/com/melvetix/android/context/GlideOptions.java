package com.melvetix.android.context;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type that Glide's annotation processor generates beside GlideRequest(s) (no
 * processor runs in this build). The app's module adds no options of its own, so it holds only
 * what RequestOptions has.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
