/*
 * Builder for zzaa: zzb passes one zzx item to zzaa.zzc, and zza passes an Iterable to zzaa.zzd.
 * Each calls zzm first and returns this.
 */
package com.google.android.gms.internal.atv_ads_framework;

public final class zzz extends zzdf implements zzep {
    public zzz(zzg builderParams) {
        super(zzaa.zzb());
    }

    public final zzz zzb(zzx item) {
        zzm();
        zzaa.zzc((zzaa) this.zza, item);
        return this;
    }

    public final zzz zza(Iterable iterable) {
        zzm();
        zzaa.zzd((zzaa) this.zza, iterable);
        return this;
    }
}
