/*
 * Empty class that only declares it implements zzdk and has no members.
 */
package com.google.android.gms.internal.atv_ads_framework;

public final class zzv implements zzdk {
}
