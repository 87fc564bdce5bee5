/*
 * Builder for zzp whose setters each call zzm first, then write into the held instance this.zza
 * through zzp's static setters, returning this so calls chain.
 */
package com.google.android.gms.internal.atv_ads_framework;

public final class zzo extends zzdf implements zzep {
    public zzo(zzg builderParams) {
        super(zzp.zzb());
    }

    public final zzo zzb(String str) {
        zzm();
        zzp.zzc((zzp) this.zza, str);
        return this;
    }

    public final zzo zzc(int i) {
        zzm();
        zzp.zzf((zzp) this.zza, i);
        return this;
    }

    public final zzo zza(String str) {
        zzm();
        zzp.zzd((zzp) this.zza, str);
        return this;
    }
}
