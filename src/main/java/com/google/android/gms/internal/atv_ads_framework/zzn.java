/*
 * Message with three int fields, each stored as the passed value minus one, and bits 1, 2 and 4 of
 * zzd record which ones are set. One default instance is built and registered in the static block.
 * zza gets a zzm builder from that instance, and zze answers the numbered requests made by zzdh.
 */
package com.google.android.gms.internal.atv_ads_framework;

public final class zzn extends zzdh implements zzep {
    private static final zzn zzb;
    private int zzd;
    private int zze;
    private int zzf;
    private int zzg;

    static {
        zzn defaultInstance = new zzn();
        zzb = defaultInstance;
        zzdh.zzx(zzn.class, defaultInstance);
    }

    public static zzm zza() {
        return (zzm) zzb.zzo();
    }

    @Override // com.google.android.gms.internal.atv_ads_framework.zzdh
    public final Object zze(int i, Object first, Object second) {
        // Codes are 1-based: 1 returns byte 1, 3 a schema naming zzi, zzh and zzl, 4 a new
        // instance, 5 a builder, 6 the shared default, and 2 or any other code null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return zzdh.zzu(zzb, "", new Object[]{"", "", zzi.zza, "", zzh.zza, "", zzl.zza});
            case 3:
                return new zzn();
            case 4:
                return new zzm(null);
            case 5:
                return zzb;
        }
    }

    public static zzn zzb() {
        return zzb;
    }

    public static void zzc(zzn message, int i) {
        // For example, i=3 stores 2 and sets bit 1.
        message.zze = i - 1;
        message.zzd |= 1;
    }

    public static void zzd(zzn message, int i) {
        message.zzf = i - 1;
        message.zzd |= 2;
    }

    public static void zzf(zzn message, int i) {
        message.zzg = i - 1;
        message.zzd |= 4;
    }
}
