package com.melvetix.android.vnext.support.utils;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import java.io.Serializable;

/**
 * Fluent builder for Bundle. Calls chain, and a later value under the same key replaces the
 * earlier one, whatever its type.
 */
public class Bundler {
    private Bundle _project = new Bundle();

    public Bundler with(String key, boolean value) {
        _project.putBoolean(key, value);
        return this;
    }

    public Bundler with(String key, byte value) {
        _project.putByte(key, value);
        return this;
    }

    public Bundler with(String key, short value) {
        _project.putShort(key, value);
        return this;
    }

    public Bundler with(String key, int value) {
        _project.putInt(key, value);
        return this;
    }

    public Bundler with(String key, long value) {
        _project.putLong(key, value);
        return this;
    }

    public Bundler with(String key, float value) {
        _project.putFloat(key, value);
        return this;
    }

    public Bundler with(String key, double value) {
        _project.putDouble(key, value);
        return this;
    }

    public Bundler with(String key, char value) {
        _project.putChar(key, value);
        return this;
    }

    /**
     * A String argument picks the String overload, the most specific match. A bare null literal as
     * the value is ambiguous and does not compile.
     */
    public Bundler with(String key, CharSequence value) {
        _project.putCharSequence(key, value);
        return this;
    }

    public Bundler with(String key, String value) {
        _project.putString(key, value);
        return this;
    }

    public Bundler with(String key, Bundle value) {
        _project.putBundle(key, value);
        return this;
    }

    public Bundler with(String key, Parcelable value) {
        _project.putParcelable(key, value);
        return this;
    }

    /**
     * Chosen only when no more specific overload matches. For example, a String or an int[] takes
     * its own overload even though it is Serializable.
     */
    public Bundler with(String key, Serializable value) {
        _project.putSerializable(key, value);
        return this;
    }

    public Bundler with(String key, boolean[] value) {
        _project.putBooleanArray(key, value);
        return this;
    }

    public Bundler with(String key, byte[] value) {
        _project.putByteArray(key, value);
        return this;
    }

    public Bundler with(String key, short[] value) {
        _project.putShortArray(key, value);
        return this;
    }

    public Bundler with(String key, int[] value) {
        _project.putIntArray(key, value);
        return this;
    }

    public Bundler with(String key, long[] value) {
        _project.putLongArray(key, value);
        return this;
    }

    public Bundler with(String key, float[] value) {
        _project.putFloatArray(key, value);
        return this;
    }

    public Bundler with(String key, double[] value) {
        _project.putDoubleArray(key, value);
        return this;
    }

    public Bundler with(String key, char[] value) {
        _project.putCharArray(key, value);
        return this;
    }

    public Bundler with(String key, CharSequence[] value) {
        _project.putCharSequenceArray(key, value);
        return this;
    }

    public Bundler with(String key, String[] value) {
        _project.putStringArray(key, value);
        return this;
    }

    public Bundler with(String key, SparseArray<? extends Parcelable> value) {
        _project.putSparseParcelableArray(key, value);
        return this;
    }

    /**
     * Copies every mapping from otherBundle. Keys already present are overwritten.
     */
    public Bundler withAllPairsIn(Bundle otherBundle) {
        _project.putAll(otherBundle);
        return this;
    }

    /**
     * Replaces the bundle instead of clearing it, so bundles already returned by build are
     * unaffected.
     */
    public Bundler clear() {
        _project = new Bundle();
        return this;
    }

    /**
     * Returns a shallow copy. Later with calls do not change it, but arrays and objects inside are
     * shared.
     */
    public Bundle build() {
        return new Bundle(_project);
    }
}
