/*
 * Gathers small unrelated helpers in one stateless class that implements many interfaces, so one
 * object can be handed to any of them. It checks a byte range for valid UTF-8, logs under the
 * FirebaseCrashlytics tag with level gating, reports wall-clock and elapsed time, logs failed
 * asset-pack syncs, turns a binder into a service interface, and delegates component creation to a
 * registrar lambda. The class has no instance fields, so every static instance behaves the same
 * and no call order matters.
 */
package io.ktor.client.engine.okhttp;

import android.os.IBinder;
import android.os.IInterface;
import android.os.SystemClock;
import android.util.Log;

import androidx.appcompat.widget.TooltipPopup;

import com.google.android.gms.internal.gtm.zzeu;
import com.google.android.gms.internal.measurement.zzib;
import com.google.android.gms.internal.measurement.zznz;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.play.core.assetpacks.zzbe;
import com.google.android.play.core.assetpacks.zzl;
import com.google.android.play.core.internal.zzan;
import com.google.android.play.core.internal.zzs;
import com.google.android.play.core.internal.zzt;
import com.google.android.play.core.internal.zzu;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.events.EventHandler;
import com.lyft.kronos.Clock;

import io.ktor.client.engine.HttpClientEngineFactory;

import kotlinx.coroutines.internal.Symbol;

public final class OkHttp implements zzeu, zzaf, zzbe, OnFailureListener, zzan, ComponentFactory, EventHandler,
        Clock, HttpClientEngineFactory {
    public static final OkHttp instance = new OkHttp();
    public static final OkHttp instance1 = new OkHttp();
    public static final OkHttp instance2 = new OkHttp();
    public static final OkHttp instance3 = new OkHttp();
    public static final OkHttp instance4 = new OkHttp();
    public static final OkHttp instance5 = new OkHttp();
    public static final OkHttp instance6 = new OkHttp();
    public static final OkHttp instance7 = new OkHttp();
    public static final OkHttp instance8 = new OkHttp();
    public static final OkHttp instance9 = new OkHttp();
    public static final OkHttp instance10 = new OkHttp();
    public static final OkHttp instance11 = new OkHttp();
    public static final OkHttp instance12 = new OkHttp();
    public static final OkHttp instance13 = new OkHttp();
    public static final OkHttp instance14 = new OkHttp();
    public static final OkHttp instance15 = new OkHttp();
    public static final OkHttp instance16 = new OkHttp();
    public static final OkHttp instance17 = new OkHttp();
    public static final OkHttp instance18 = new OkHttp();
    public static final OkHttp DEFAULT_LOGGER = new OkHttp();
    public static final OkHttp INSTANCE_1 = new OkHttp();
    public static final OkHttp INSTANCE_2 = new OkHttp();
    public static final OkHttp INSTANCE_3 = new OkHttp();
    public static final OkHttp INSTANCE_4 = new OkHttp();
    public static final OkHttp INSTANCE_5 = new OkHttp();
    public static final OkHttp INSTANCE = new OkHttp();

    public OkHttp() {
    }

    public OkHttp(int i) {
        Object obj = zzib.zzd;
    }

    /**
     * Checks bArr from index i up to, but not including, i2. It first skips the prefix of
     * non-negative signed bytes, which are single-byte characters, and returns true at once if the
     * whole range is such bytes.
     */
    public static boolean isValidUtf8(byte[] bArr, int i, int i2) {
        while (i < i2 && bArr[i] >= 0) {
            i++;
        }
        if (i >= i2) {
            return true;
        }
        // Each negative byte starts a sequence whose length follows from its value range. Each
        // continuation byte must be at most -65, which is 0xBF as a signed byte.
        while (i < i2) {
            int i4 = i + 1;
            int i5 = bArr[i];
            if (i5 < 0) {
                if (i5 < -32) {
                    // two-byte sequence
                    if (i4 >= i2) {
                        return i5 == 0;
                    }
                    // Lead bytes below -62 (0xC2) would give overlong two-byte forms. For example,
                    // -61 followed by -87 passes both checks and moves i past the pair.
                    if (i5 < -62) {
                        return false;
                    }
                    i = i4 + 1;
                    if (bArr[i4] > -65) {
                        return false;
                    }
                } else if (i5 >= -16) {
                    // four-byte sequence
                    if (i4 >= i2 - 2) {
                        // Fewer than three bytes follow the lead, so the tail goes to zznz.zza and
                        // is accepted only if that returns 0.
                        return zznz.zza(bArr, i4, i2) == 0;
                    }
                    int i6 = i4 + 1;
                    int i7 = bArr[i4];
                    // Besides the continuation-byte test, the shifted sum must be zero. This
                    // rejects lead and second-byte pairs that the four-byte form does not allow.
                    if (i7 > -65 || (((i7 + 112) + (i5 << 28)) >> 30) != 0) {
                        return false;
                    }
                    int i8 = i6 + 1;
                    if (bArr[i6] > -65) {
                        return false;
                    }
                    i = i8 + 1;
                    if (bArr[i8] > -65) {
                        return false;
                    }
                } else if (i4 >= i2 - 1) {
                    // three-byte sequence, truncated
                    return zznz.zza(bArr, i4, i2) == 0;
                } else {
                    // three-byte sequence
                    int i9 = i4 + 1;
                    int i10 = bArr[i4];
                    // After the lead -32 (0xE0), the second byte must be at least -96 (0xA0) to
                    // avoid overlong forms. After -19 (0xED), it must stay below -96, which
                    // excludes the surrogate range.
                    if (i10 > -65 || (i5 == -32 && i10 < -96) || (i5 == -19 && i10 >= -96)) {
                        return false;
                    }
                    i = i9 + 1;
                    if (bArr[i9] > -65) {
                        return false;
                    }
                }
            } else {
                // A non-negative byte between sequences only moves the index on by one.
                i = i4;
            }
        }
        return true;
    }


    @Override
    public int zza(int i) {
        return i;
    }

    public void d(String str) {
        if (canLog(3)) {
            Log.d("FirebaseCrashlytics", str, null);
        }
    }

    public boolean canLog(int i) {
        // Levels 4 and above pass without asking Log.isLoggable. So w, at level 5, always logs,
        // while d (3) and v (2) log only if the tag is enabled at that level.
        return 4 <= i || Log.isLoggable("FirebaseCrashlytics", i);
    }

    @Override
    public void onFailure(final Exception exc) {
        final Symbol symbol = zzl.zza;
        String message = String.format("Could not sync active asset packs. %s", exc);
        // The exception is folded into the message text, so no format arguments are passed.
        zzl.zza.zze(message, new Object[0]);
    }

    @Override
    public String zza(String str, String str2) {
        return null;
    }

    @Override
    public long getCurrentTimeMs() {
        // This is wall-clock time, which can jump when the device clock is set. Use
        // getElapsedTimeMs for intervals.
        return System.currentTimeMillis();
    }

    @Override
    public long getElapsedTimeMs() {
        // Counts milliseconds since boot, including deep sleep, and never goes backwards.
        return SystemClock.elapsedRealtime();
    }

    public void v(String str) {
        if (canLog(2)) {
            Log.v("FirebaseCrashlytics", str, null);
        }
    }

    public void w(String str, Exception exc) {
        if (canLog(5)) {
            Log.w("FirebaseCrashlytics", str, exc);
        }
    }

    @Override
    public Object create(TooltipPopup componentContainer) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(componentContainer);
    }

    @Override
    public Object zza(IBinder iBinder) {
        zzu service;
        int i = zzt.$r8$clinit;
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            service = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.assetpacks" +
                    ".protocol.IAssetModuleService");
            // queryLocalInterface returns the implementation when the service runs in the same
            // process. Otherwise the binder is wrapped in a zzs proxy that makes calls across the
            // process boundary.
            service = queryLocalInterface instanceof zzu ? (zzu) queryLocalInterface : new zzs(iBinder);
        }
        return service;
    }
}
