/*
 * Message with one int and two strings; bits 1, 2 and 4 of zzd flag which are set. The string
 * setters call getClass first, so a null argument throws NullPointerException before any flag or
 * field changes. zza gets a zzo builder from the shared default, and zze uses the same request
 * codes as zzn.
 */
package com.google.android.gms.internal.atv_ads_framework;

public final class zzp extends zzdh implements zzep {
    private static final zzp zzb;
    private int zzd;
    private int zze;
    private String zzf = "";
    private String zzg = "";

    static {
        zzp defaultInstance = new zzp();
        zzb = defaultInstance;
        zzdh.zzx(zzp.class, defaultInstance);
    }

    public static zzo zza() {
        return (zzo) zzb.zzo();
    }

    public static void zzc(zzp message, String str) {
        str.getClass();
        message.zzd |= 2;
        message.zzf = str;
    }

    public static void zzd(zzp message, String str) {
        str.getClass();
        message.zzd |= 4;
        message.zzg = str;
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
                // Among the schema's entries, only zzq.zza is not a string.
                return zzdh.zzu(zzb, "", new Object[]{"", "", zzq.zza, "", ""});
            case 3:
                return new zzp();
            case 4:
                return new zzo(null);
            case 5:
                return zzb;
        }
    }

    public static zzp zzb() {
        return zzb;
    }

    public static void zzf(zzp message, int i) {
        // The value is kept as i minus one, so i=1 is stored as 0.
        message.zze = i - 1;
        message.zzd |= 1;
    }
}
