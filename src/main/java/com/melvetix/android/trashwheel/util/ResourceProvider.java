/*
 * Serves string, plural, color, drawable and dimension lookups by delegating to a core
 * ResourceProviderImpl built on the application context. Color state lists and drawable lookups by
 * name skip that delegate and read the context directly. One shared instance is exposed through
 * getInstance(). The drawable-by-name path first resolves a resource id and then reuses
 * getDrawable, so both kinds of drawable lookup go through the same delegate.
 */
package com.melvetix.android.trashwheel.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.ArrayRes;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.PluralsRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.melvetix.android.context.MelvetixApplication;

/**
 * Deprecated facade over melvetix.android.core.ResourceProvider, built on the application context;
 * the lookups that interface lacks read the context's resources.
 */
@Deprecated
public class ResourceProvider {
    /**
     * Created eagerly when the class loads, so MelvetixApplication.getInstance() must already be set
     * before anything touches this class.
     */
    private static ResourceProvider instance = new ResourceProvider();

    /**
     * Application context, captured once and kept for the class's lifetime; it is used for the
     * lookups the core delegate does not offer.
     */
    private final Context context;
    /**
     * Core provider that nearly every getter forwards to unchanged.
     */
    private final melvetix.android.core.ResourceProvider resourceProvider;

    private ResourceProvider() {
        context = MelvetixApplication.getInstance();
        resourceProvider = new melvetix.android.core.ResourceProviderImpl(context);
    }

    public static ResourceProvider getInstance() {
        return instance;
    }

    public String getString(@StringRes int resId) {
        return resourceProvider.getString(resId);
    }

    public String getString(@StringRes int resId, Object... args) {
        return resourceProvider.getString(resId, args);
    }

    public String[] getStringArray(@ArrayRes int resId) {
        return resourceProvider.getStringArray(resId);
    }

    public String getQuantityString(@PluralsRes int intId, int quantity) {
        return resourceProvider.getQuantityString(intId, quantity);
    }

    @ColorInt
    public int getColor(@ColorRes int colorId) {
        return resourceProvider.getColor(colorId);
    }

    public ColorStateList getColorStateList(@ColorRes int colorId) {
        // ContextCompat smooths over platform API differences when resolving a color state list
        // from the context.
        return ContextCompat.getColorStateList(context, colorId);
    }

    public Drawable getDrawable(@DrawableRes int id) {
        return resourceProvider.getDrawable(id);
    }

    public int getDimension(@DimenRes int dimensionInDp) {
        return resourceProvider.getDimension(dimensionInDp);
    }

    @DrawableRes
    public int getDrawableIdByName(String name) {
        // Resolves the name as a drawable in the app's own package, and returns 0 when no drawable
        // has that name.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    @Nullable
    public Drawable getDrawableByName(String name) {
        int id = getDrawableIdByName(name);
        // An id of 0 means the name was not found, so null is returned instead of passing an
        // invalid id to the delegate.
        return id == 0 ? null : getDrawable(id);
    }
}
