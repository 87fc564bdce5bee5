/*
 * Builder for zzu: zza sets the first string and zzb the second, each after calling zzm, returning
 * this.
 */
package com.google.android.gms.internal.atv_ads_framework;

public final class zzt extends zzdf implements zzep {
    public zzt(zzg builderParams) {
        super(zzu.zzb());
    }

    public final zzt zza(String str) {
        zzm();
        zzu.zzc((zzu) this.zza, str);
        return this;
    }

    public final zzt zzb(String str) {
        zzm();
        zzu.zzd((zzu) this.zza, str);
        return this;
    }
}
