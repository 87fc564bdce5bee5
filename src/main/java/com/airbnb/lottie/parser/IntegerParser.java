/*
 * One stateless class serves several unrelated interfaces. It parses a Lottie number into a
 * rounded Integer and turns a serialized AES-GCM-SIV key record into a key object. It also wraps
 * or logs JSON objects, passes a Retrofit ResponseBody through unchanged, and ignores register and
 * unregister. No method touches shared state, so calls need no order and all the static instances
 * are interchangeable. The key path checks the type URL, parses the payload, checks the version
 * and key size, maps the prefix type to a variant, then fills a builder.
 */
package com.airbnb.lottie.parser;

import android.content.Context;

import androidx.compose.animation.core.Animation$_CC;
import androidx.core.content.res.CamUtils;
import androidx.room.Room;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.datadog.android.rum.internal.tracking.UserActionTrackingStrategy;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzbml;
import com.google.android.gms.internal.ads.zzbue;
import com.google.android.gms.internal.ads.zzcvt;
import com.google.android.gms.internal.ads.zzdam;
import com.google.android.gms.internal.ads.zzfcy;
import com.google.android.gms.internal.ads.zzgal;
import com.google.android.gms.internal.ads.zzgan;
import com.google.android.gms.internal.ads.zzgas;
import com.google.android.gms.internal.ads.zzgec;
import com.google.android.gms.internal.ads.zzgfb;
import com.google.android.gms.internal.ads.zzgfq;
import com.google.android.gms.internal.ads.zzgfs;
import com.google.android.gms.internal.ads.zzgka;
import com.google.android.gms.internal.ads.zzgrp;
import com.google.android.gms.internal.ads.zzgsp;
import com.google.android.gms.internal.ads.zzi;
import com.google.android.gms.internal.ads.zzlr;
import com.google.android.gms.internal.ads.zztw;
import com.google.android.gms.internal.measurement.zzim;
import com.longtailvideo.jwplayer.h.a$EnumUnboxingLocalUtility;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public final class IntegerParser implements ValueParser, UserActionTrackingStrategy, zzdam, zzbml, zzfcy, zzgec, zzim, Converter {
    /**
     * The class declares no instance fields, so these seven instances hold no state and behave the
     * same; they differ only in the name callers reach them by.
     */
    public static final IntegerParser INSTANCE = new IntegerParser();
    public static final IntegerParser zza = new IntegerParser();
    public static final IntegerParser zza$1 = new IntegerParser();
    public static final IntegerParser zza$2 = new IntegerParser();
    public static final IntegerParser zza$3 = new IntegerParser();
    public static final IntegerParser zza$4 = new IntegerParser();
    public static final IntegerParser INSTANCE$1 = new IntegerParser();

    @Override
    public Room zza(zzgfs serialization) throws GeneralSecurityException {
        zzgfb keyParser = zzgas.zzc;
        zzgfq protoSerialization = (zzgfq) serialization;
        // This type URL check is outside the try, so a mismatch reaches the caller as
        // IllegalArgumentException, not as GeneralSecurityException.
        if (!protoSerialization.zza.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
        }
        try {
            // Parses the payload bytes; a zzgsp parse failure is caught at the bottom and rethrown
            // as GeneralSecurityException with a fixed message.
            zzgka protoKey = zzgka.zze(protoSerialization.zzc, zzgrp.zza);
            if (protoKey.zza() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            zzgal variant = zzgal.zzc;
            int keySize = protoKey.zzf().zzd();
            // Only 16 or 32 byte keys pass; a 24 byte key, for example, skips this block and ends
            // at the InvalidAlgorithmParameterException below.
            if (keySize == 16 || keySize == 32) {
                Integer keySizeValue = Integer.valueOf(keySize);
                int outputPrefixType = protoSerialization.zze;
                // Map the output prefix type onto the key variant.
                switch (Animation$_CC.ordinal(outputPrefixType)) {
                    case 1:
                        variant = zzgal.zza;
                        break;
                    case 2:
                        variant = zzgal.zzb;
                        break;
                    // Case 3 keeps the initial value zzgal.zzc, cases 2 and 4 share zzgal.zzb, and
                    // any other ordinal throws in the default branch.
                    case 3:
                        break;
                    case 4:
                        variant = zzgal.zzb;
                        break;
                    default:
                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + a$EnumUnboxingLocalUtility._zza(outputPrefixType));
                }
                if (keySizeValue != null) {
                    zzgan parameters = new zzgan(keySizeValue, variant);
                    // The builder receives the parameters, the raw key bytes wrapped by zzi.zzb,
                    // and the serialization's zzf value, and its zzd call produces the returned
                    // key.
                    zzlr builder = new zzlr(15);
                    builder.zza_3 = parameters;
                    builder.zzb = zzi.zzb(protoKey.zzf().zzB());
                    builder.zzc = protoSerialization.zzf;
                    return builder.zzd();
                }
                throw new GeneralSecurityException("Key size is not set");
            }
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(keySize)));
        } catch (zzgsp e) {
            throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
        }
    }

    @Override
    public Object zza(JSONObject jSONObject) {
        // Builds a new zzbue around the given JSON on every call; nothing is cached.
        return new zzbue(jSONObject);
    }

    @Override
    public Object zza() {
        // This no-argument zza has no value to return and always fails with IllegalStateException.
        throw new IllegalStateException();
    }

    @Override
    public Object zza_3(Object obj) throws JSONException {
        JSONObject jSONObject = (JSONObject) obj;
        // Logs a header line and then the JSON indented two spaces per level, and returns the same
        // object unchanged; toString(2) is the call that can throw JSONException.
        zze.zza("GMS AdRequest Signals: ");
        zze.zza(jSONObject.toString(2));
        return jSONObject;
    }

    @Override
    public void zza_7(Object obj) {
        ((zzcvt) obj).zzk(CamUtils.zzd(11, null, null));
    }

    @Override
    public Object convert(Object obj) {
        // Returns the body itself; the cast only makes a non-ResponseBody argument fail with
        // ClassCastException.
        return (ResponseBody) obj;
    }

    @Override
    public Object parse(JsonReader jsonReader, float f) throws zztw {
        // Multiplies the number read by the scale and rounds with Math.round on a float, which
        // rounds halves upward. For example, 3 times 0.5 gives 1.5 and becomes 2, while -2.5
        // becomes -2.
        return Integer.valueOf(Math.round(JsonUtils.valueFromObject(jsonReader) * f));
    }

    @Override
    public void register(Context context) {
    }

    @Override
    public void unregister(Context context) {
    }
}
