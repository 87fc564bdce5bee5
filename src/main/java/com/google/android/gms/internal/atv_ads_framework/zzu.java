/*
 * Message with two strings, tracked by bits 1 and 2 of zzd. Each setter calls getClass first, so a
 * null argument throws before the flag or field changes. The default instance registered in the
 * static block gives zzt builders through zza, and zze answers numbered requests made by zzdh.
 */
package com.google.android.gms.internal.atv_ads_framework;

public final class zzu extends zzdh implements zzep {
    private static final zzu zzb;
    private int zzd;
    private String zze = "";
    private String zzf = "";

    static {
        zzu defaultInstance = new zzu();
        zzb = defaultInstance;
        zzdh.zzx(zzu.class, defaultInstance);
    }

    public static zzt zza() {
        return (zzt) zzb.zzo();
    }

    public static void zzc(zzu message, String str) {
        str.getClass();
        message.zzd |= 1;
        message.zze = str;
    }

    public static void zzd(zzu message, String str) {
        str.getClass();
        message.zzd |= 2;
        message.zzf = str;
    }

    @Override // com.google.android.gms.internal.atv_ads_framework.zzdh
    public final Object zze(int i, Object first, Object second) {
        // i=6 returns the shared default, and i=4 a new empty zzu.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return zzdh.zzu(zzb, "", new Object[]{"", "", ""});
            case 3:
                return new zzu();
            case 4:
                return new zzt(null);
            case 5:
                return zzb;
        }
    }

    public static zzu zzb() {
        return zzb;
    }
}
