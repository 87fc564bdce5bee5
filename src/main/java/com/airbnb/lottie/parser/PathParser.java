/*
 * Another stateless class serves several interfaces. It reads a Lottie point from JSON with a
 * scale factor, turns a serialized ChaCha20-Poly1305 key record into a key object, converts any
 * object to its string form, reads a long value, and ignores register and unregister. With no
 * instance fields, the five static instances are interchangeable and calls need no order. The key
 * path checks the type URL, parses the payload, requires version 0, maps the prefix type to a
 * variant, and hands the variant, key bytes and the zzf value to zzgat.zza.
 */
package com.airbnb.lottie.parser;

import android.content.Context;

import androidx.compose.animation.core.Animation$_CC;
import androidx.room.Room;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.datadog.android.rum.tracking.TrackingStrategy;
import com.google.android.gms.internal.ads.zzcvx;
import com.google.android.gms.internal.ads.zzdam;
import com.google.android.gms.internal.ads.zzgat;
import com.google.android.gms.internal.ads.zzgax;
import com.google.android.gms.internal.ads.zzgbd;
import com.google.android.gms.internal.ads.zzgec;
import com.google.android.gms.internal.ads.zzgfb;
import com.google.android.gms.internal.ads.zzgfq;
import com.google.android.gms.internal.ads.zzgfs;
import com.google.android.gms.internal.ads.zzgkm;
import com.google.android.gms.internal.ads.zzgrp;
import com.google.android.gms.internal.ads.zzgsp;
import com.google.android.gms.internal.ads.zzi;
import com.google.android.gms.internal.ads.zztw;
import com.google.android.gms.internal.measurement.zzoj;
import com.google.android.gms.internal.measurement.zzol;
import com.google.android.gms.measurement.internal.zzed;
import com.google.android.gms.measurement.internal.zzeh;
import com.longtailvideo.jwplayer.h.a$EnumUnboxingLocalUtility;

import java.security.GeneralSecurityException;
import java.util.List;

import retrofit2.Converter;

public final class PathParser implements ValueParser, TrackingStrategy, zzdam, zzgec, zzed, Converter {
    /**
     * Five equivalent stateless instances exposed under different names.
     */
    public static final PathParser INSTANCE = new PathParser();
    public static final PathParser zza = new PathParser();
    public static final PathParser zza$1 = new PathParser();
    public static final PathParser zza$2 = new PathParser();
    public static final PathParser INSTANCE$1 = new PathParser();

    @Override
    public void register(Context context) {
    }

    @Override
    public void unregister(Context context) {
    }

    @Override
    public Object zza() {
        List list = zzeh.zzaI;
        ((zzol) zzoj.zza.zza()).getClass();
        // Unboxing throws NullPointerException if zzol.zzO.zzb() yields null; the primitive long
        // is boxed again as the Object result.
        return ((Long) zzol.zzO.zzb()).longValue();
    }

    @Override
    public void zza_7(Object obj) {
        ((zzcvx) obj).zzl();
    }

    @Override
    public Object convert(Object obj) {
        // Relies on the argument's own toString, so a null argument throws NullPointerException.
        return obj.toString();
    }

    @Override
    public Object parse(JsonReader jsonReader, float f) throws zztw {
        // JsonUtils.jsonToPoint does all the reading, and the scale f is passed along to it.
        return JsonUtils.jsonToPoint(jsonReader, f);
    }

    @Override
    public Room zza(zzgfs serialization) throws GeneralSecurityException {
        zzgfb keyParser = zzgbd.zzc;
        zzgfq protoSerialization = (zzgfq) serialization;
        // As in the other key parsers, a wrong type URL throws outside the try and is not
        // converted to GeneralSecurityException.
        if (!protoSerialization.zza.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
        }
        try {
            zzgkm protoKey = zzgkm.zze(protoSerialization.zzc, zzgrp.zza);
            if (protoKey.zza() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            zzgax variant;
            int outputPrefixType = protoSerialization.zze;
            // Map the output prefix type onto the key variant.
            switch (Animation$_CC.ordinal(outputPrefixType)) {
                case 1:
                    variant = zzgax.zza;
                    break;
                case 2:
                    variant = zzgax.zzb;
                    break;
                // Unlike the AES-GCM-SIV mapping, case 3 sets its own variant zzgax.zzc, while
                // cases 2 and 4 both give zzgax.zzb.
                case 3:
                    variant = zzgax.zzc;
                    break;
                case 4:
                    variant = zzgax.zzb;
                    break;
                default:
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + a$EnumUnboxingLocalUtility._zza(outputPrefixType));
            }
            // This method checks no key length before zzgat.zza receives the variant, the key
            // bytes wrapped by zzi.zzb, and the zzf value.
            return zzgat.zza(variant, zzi.zzb(protoKey.zzf().zzB()), protoSerialization.zzf);
        } catch (zzgsp e) {
            // Only a zzgsp parse failure is caught here; other exceptions from the calls above
            // propagate as thrown.
            throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
        }
    }
}
