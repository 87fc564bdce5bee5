/*
 * Message with a single string field, and bit 1 of zzd marks it as set. A default instance is
 * created and registered once in the static block. zza returns a zzr builder from it, and zze
 * answers numbered requests with the same codes as zzn.
 */
package com.google.android.gms.internal.atv_ads_framework;

public final class zzs extends zzdh implements zzep {
    private static final zzs zzb;
    private int zzd;
    private String zze = "";

    static {
        zzs defaultInstance = new zzs();
        zzb = defaultInstance;
        zzdh.zzx(zzs.class, defaultInstance);
    }

    public static zzr zza() {
        return (zzr) zzb.zzo();
    }

    @Override // com.google.android.gms.internal.atv_ads_framework.zzdh
    public final Object zze(int i, Object first, Object second) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return zzdh.zzu(zzb, "", new Object[]{"", ""});
            case 3:
                return new zzs();
            case 4:
                return new zzr(null);
            case 5:
                return zzb;
        }
    }

    public static zzs zzb() {
        return zzb;
    }

    public static void zzc(zzs message, String str) {
        // No getClass check runs here, so a null str is stored as given and bit 1 is still set.
        message.zzd |= 1;
        message.zze = str;
    }
}
