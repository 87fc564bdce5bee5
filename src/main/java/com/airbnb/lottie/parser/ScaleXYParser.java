/*
 * Another stateless class serves several interfaces. It parses a Lottie scale pair given as JSON
 * percentages, turns a serialized AES-CMAC key record into a key object, closes and discards a
 * Retrofit ResponseBody, and reads a long value. The five static instances hold no state. Unlike
 * the other key parsers, its key path builds the parameters first, from two values in the parsed
 * key, and then adds the variant. It also converts IllegalArgumentException from those builders
 * into GeneralSecurityException.
 */
package com.airbnb.lottie.parser;

import androidx.compose.animation.core.Animation$_CC;
import androidx.room.Room;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.ScaleXY;
import com.google.android.gms.internal.ads.zzcvd;
import com.google.android.gms.internal.ads.zzdam;
import com.google.android.gms.internal.ads.zzgec;
import com.google.android.gms.internal.ads.zzgfb;
import com.google.android.gms.internal.ads.zzgfq;
import com.google.android.gms.internal.ads.zzgfs;
import com.google.android.gms.internal.ads.zzggm;
import com.google.android.gms.internal.ads.zzggo;
import com.google.android.gms.internal.ads.zzggt;
import com.google.android.gms.internal.ads.zzgin;
import com.google.android.gms.internal.ads.zzgrp;
import com.google.android.gms.internal.ads.zzgsp;
import com.google.android.gms.internal.ads.zzi;
import com.google.android.gms.internal.ads.zzmq;
import com.google.android.gms.internal.ads.zzmu;
import com.google.android.gms.internal.ads.zztw;
import com.google.android.gms.internal.measurement.zzoj;
import com.google.android.gms.internal.measurement.zzol;
import com.google.android.gms.measurement.internal.zzed;
import com.google.android.gms.measurement.internal.zzeh;
import com.longtailvideo.jwplayer.h.a$EnumUnboxingLocalUtility;

import java.security.GeneralSecurityException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ScaleXYParser implements ValueParser, zzdam, zzgec, zzed, Converter {
    /**
     * Five interchangeable stateless instances under different names.
     */
    public static final ScaleXYParser INSTANCE = new ScaleXYParser();
    public static final ScaleXYParser zza = new ScaleXYParser();
    public static final ScaleXYParser zza$1 = new ScaleXYParser();
    public static final ScaleXYParser zza$2 = new ScaleXYParser();
    public static final ScaleXYParser INSTANCE$1 = new ScaleXYParser();

    @Override
    public Object convert(Object obj) {
        ((ResponseBody) obj).close();
        return null;
    }

    @Override
    public Object parse(JsonReader jsonReader, float f) throws zztw {
        // A peek result of 1 makes the method open an array here and close it after reading;
        // otherwise the two numbers are read from the reader's current position.
        boolean isArray = jsonReader.peek$enumunboxing$() == 1;
        if (isArray) {
            jsonReader.beginArray();
        }
        float nextDouble = (float) jsonReader.nextDouble();
        float nextDouble2 = (float) jsonReader.nextDouble();
        // Values after the second are skipped so that endArray meets the array's end; [100, 50, 7]
        // keeps 100 and 50 and drops 7.
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        if (isArray) {
            jsonReader.endArray();
        }
        // Inputs are percentages: [50, 200] with f of 1 gives ScaleXY(0.5, 2.0), and f of 2
        // doubles that to (1.0, 4.0).
        return new ScaleXY((nextDouble / 100.0f) * f, (nextDouble2 / 100.0f) * f);
    }

    @Override
    public void zza_7(Object obj) {
        ((zzcvd) obj).zzq();
    }

    @Override
    public Room zza(zzgfs serialization) throws GeneralSecurityException {
        zzgfb keyParser = zzggt.zzc;
        zzgfq protoSerialization = (zzgfq) serialization;
        // The type URL check is outside the try, so a mismatch escapes as IllegalArgumentException
        // rather than being caught below.
        if (!protoSerialization.zza.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
        }
        try {
            zzgin protoKey = zzgin.zze(protoSerialization.zzc, zzgrp.zza);
            if (protoKey.zza() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            // The parameters builder is fed one value from the key's zzg part and one from its zzf
            // part. Any IllegalArgumentException from these builder calls, or from zzd_4, is
            // caught at the bottom.
            zzmu parametersBuilder = new zzmu();
            parametersBuilder.zza$1(protoKey.zzg().zzd());
            parametersBuilder.zzb$1(protoKey.zzf().zza());
            int outputPrefixType = protoSerialization.zze;
            zzggm variant;
            // Map the output prefix type onto the key variant.
            switch (Animation$_CC.ordinal(outputPrefixType)) {
                case 1:
                    variant = zzggm.zza;
                    break;
                case 2:
                    variant = zzggm.zzc;
                    break;
                case 3:
                    variant = zzggm.zzd;
                    break;
                case 4:
                    variant = zzggm.zzb;
                    break;
                default:
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + a$EnumUnboxingLocalUtility._zza(outputPrefixType));
            }
            parametersBuilder.zzc = variant;
            zzggo parameters = parametersBuilder.zzd_4();
            // The key builder takes the built parameters, the key bytes from the zzg part wrapped
            // by zzi.zzb, and the serialization's zzf value.
            zzmq keyBuilder = new zzmq(16);
            keyBuilder.zza_3 = parameters;
            keyBuilder.zzb = zzi.zzb(protoKey.zzg().zzB());
            keyBuilder.zzc = protoSerialization.zzf;
            return keyBuilder.zzd_4();
        } catch (zzgsp | IllegalArgumentException e) {
            // Parse failures and builder rejections both end here with one message, and the
            // original exception is not attached as a cause.
            throw new GeneralSecurityException("Parsing AesCmacKey failed");
        }
    }

    @Override
    public Object zza() {
        List list = zzeh.zzaI;
        ((zzol) zzoj.zza.zza()).getClass();
        // Unboxing throws NullPointerException if zzol.zzb.zzb() yields null; the getClass call
        // above does the same for a null supplier.
        return ((Long) zzol.zzb.zzb()).longValue();
    }
}
