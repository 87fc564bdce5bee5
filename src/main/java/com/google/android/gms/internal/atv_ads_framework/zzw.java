/*
 * Stateless zzdl implementation, published as the single shared constant zza.
 */
package com.google.android.gms.internal.atv_ads_framework;

public final class zzw implements zzdl {
    public static final zzdl zza = new zzw();
}
