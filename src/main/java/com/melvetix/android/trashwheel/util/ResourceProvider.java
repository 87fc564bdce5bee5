package com.melvetix.android.trashwheel.util;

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

import com.melvetix.android.context.MelvetixApplication;

/**
 * Deprecated facade that forwards every call unchanged to melvetix.android.core.ResourceProvider,
 * which is built on the application context.
 */
@Deprecated
public class ResourceProvider {
    /**
     * Created eagerly when the class loads, so MelvetixApplication.getInstance() must already be set
     * before anything touches this class.
     */
    private static ResourceProvider instance = new ResourceProvider();

    private final melvetix.android.core.ResourceProvider resourceProvider;

    private ResourceProvider() {
        resourceProvider = new melvetix.android.core.ResourceProvider(MelvetixApplication.getInstance());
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
        return resourceProvider.getColorStateList(colorId);
    }

    public Drawable getDrawable(@DrawableRes int id) {
        return resourceProvider.getDrawable(id);
    }

    public int getDimension(@DimenRes int dimensionInDp) {
        return resourceProvider.getDimension(dimensionInDp);
    }

    @DrawableRes
    public int getDrawableIdByName(String name) {
        return resourceProvider.getDrawableIdByName(name);
    }

    /**
     * Callers must handle a null return.
     */
    @Nullable
    public Drawable getDrawableByName(String name) {
        return resourceProvider.getDrawableByName(name);
    }
}
