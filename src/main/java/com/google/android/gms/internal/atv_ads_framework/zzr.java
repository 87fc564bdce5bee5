/*
 * Builder for zzs; zza calls zzm, then sets zzs's only string and returns this for chaining.
 */
package com.google.android.gms.internal.atv_ads_framework;

public final class zzr extends zzdf implements zzep {
    public zzr(zzg builderParams) {
        super(zzs.zzb());
    }

    public final zzr zza(String str) {
        zzm();
        zzs.zzc((zzs) this.zza, str);
        return this;
    }
}
