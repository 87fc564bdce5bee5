/*
 * Builds an Android Bundle through chained with calls, each storing one typed value under a key
 * and returning the same builder. Every overload forwards to the matching Bundle put method, so
 * Java overload resolution decides the stored type. build hands out a copy and clear swaps in a
 * new Bundle, so one builder can produce several independent bundles.
 */
package com.melvetix.android.vnext.support.utils;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import java.io.Serializable;

public class Bundler {
    /**
     * Held only by the builder; build returns a copy of it, so later with calls do not change
     * bundles already built.
     */
    private Bundle _bundle = new Bundle();

    /**
     * Putting a key already present overwrites its earlier value, whatever its type, as Bundle
     * does.
     */
    public Bundler with(String key, boolean value) {
        _bundle.putBoolean(key, value);
        return this;
    }

    public Bundler with(String key, byte value) {
        _bundle.putByte(key, value);
        return this;
    }

    public Bundler with(String key, short value) {
        _bundle.putShort(key, value);
        return this;
    }

    public Bundler with(String key, int value) {
        _bundle.putInt(key, value);
        return this;
    }

    public Bundler with(String key, long value) {
        _bundle.putLong(key, value);
        return this;
    }

    public Bundler with(String key, float value) {
        _bundle.putFloat(key, value);
        return this;
    }

    public Bundler with(String key, double value) {
        _bundle.putDouble(key, value);
        return this;
    }

    public Bundler with(String key, char value) {
        _bundle.putChar(key, value);
        return this;
    }

    /**
     * A String argument binds to the more specific String overload below and is read back with
     * getString; other CharSequence values land here.
     */
    public Bundler with(String key, CharSequence value) {
        _bundle.putCharSequence(key, value);
        return this;
    }

    public Bundler with(String key, String value) {
        _bundle.putString(key, value);
        return this;
    }

    public Bundler with(String key, Bundle value) {
        _bundle.putBundle(key, value);
        return this;
    }

    /**
     * A value whose static type is both Parcelable and Serializable makes the call ambiguous at
     * compile time and needs a cast to pick one overload.
     */
    public Bundler with(String key, Parcelable value) {
        _bundle.putParcelable(key, value);
        return this;
    }

    public Bundler with(String key, Serializable value) {
        _bundle.putSerializable(key, value);
        return this;
    }

    public Bundler with(String key, boolean[] value) {
        _bundle.putBooleanArray(key, value);
        return this;
    }

    public Bundler with(String key, byte[] value) {
        _bundle.putByteArray(key, value);
        return this;
    }

    public Bundler with(String key, short[] value) {
        _bundle.putShortArray(key, value);
        return this;
    }

    public Bundler with(String key, int[] value) {
        _bundle.putIntArray(key, value);
        return this;
    }

    public Bundler with(String key, long[] value) {
        _bundle.putLongArray(key, value);
        return this;
    }

    public Bundler with(String key, float[] value) {
        _bundle.putFloatArray(key, value);
        return this;
    }

    public Bundler with(String key, double[] value) {
        _bundle.putDoubleArray(key, value);
        return this;
    }

    public Bundler with(String key, char[] value) {
        _bundle.putCharArray(key, value);
        return this;
    }

    public Bundler with(String key, CharSequence[] value) {
        _bundle.putCharSequenceArray(key, value);
        return this;
    }

    public Bundler with(String key, String[] value) {
        _bundle.putStringArray(key, value);
        return this;
    }

    public Bundler with(String key, SparseArray<? extends Parcelable> value) {
        _bundle.putSparseParcelableArray(key, value);
        return this;
    }

    /**
     * Copies every pair from otherBundle, replacing values under keys both bundles share.
     */
    public Bundler withAllPairsIn(Bundle otherBundle) {
        _bundle.putAll(otherBundle);
        return this;
    }

    public Bundler clear() {
        _bundle = new Bundle();
        return this;
    }

    /**
     * The copy is shallow: stored arrays and objects are shared with the builder's bundle.
     */
    public Bundle build() {
        return new Bundle(_bundle);
    }
}
