/*
 * Stateless zzdl implementation, exposed as one shared instance zza and listed in zzp's schema.
 */
package com.google.android.gms.internal.atv_ads_framework;

public final class zzq implements zzdl {
    public static final zzdl zza = new zzq();
}
