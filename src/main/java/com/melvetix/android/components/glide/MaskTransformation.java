/*
 * A Glide bitmap transformation that copies the image onto a pooled bitmap of the same size and
 * fills it with the mask colour on top, blending by the colour's alpha. The colour is part of the
 * disk cache key, equals and hashCode, so masks of different colours are cached and compared
 * apart.
 */
package com.melvetix.android.components.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Lays a colour over the image, a translucent black one unless given, so that text over it stays
 * readable.
 */
public class MaskTransformation extends BitmapTransformation {
    /**
     * ARGB with alpha 0x80 and zero colour channels: black at about half opacity.
     */
    private static final int DEFAULT_MASK = 0x80000000;
    private final int maskColor;

    public MaskTransformation() {
        this(DEFAULT_MASK);
    }

    public MaskTransformation(int maskColor) {
        this.maskColor = maskColor;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // getConfig can return null for some bitmaps, and the pool needs a config, so ARGB_8888 is
        // used instead.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), config);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, 0, 0, null);
        canvas.drawColor(maskColor);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(("MaskTransformation" + maskColor).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MaskTransformation && ((MaskTransformation) o).maskColor == maskColor;
    }

    @Override
    public int hashCode() {
        return ("MaskTransformation" + maskColor).hashCode();
    }
}
