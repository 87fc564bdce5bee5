/*
 * A single class playing many unrelated roles, each fixed at construction by $r8$classId and each
 * reading the two Object slots val$tableNames and val$database in its own way. In the Room role,
 * subscribe registers an invalidation observer, ties its removal to stream disposal and emits a
 * first item. Other roles hold a cross-process file lock, collect string, int and bool
 * configuration values, act as a value pair, wrap a manifest parser with a filter list, or
 * serialise two JSON id arrays. Each method casts the slots to the types its own role expects, so
 * a method called on an instance built for another role fails with ClassCastException.
 */
package androidx.room;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.compose.ui.text.caches.LruCache;
import androidx.compose.ui.unit.Density$_CC;
import androidx.compose.ui.unit.Dp$Companion;
import androidx.core.util.Pair;
import androidx.work.impl.model.WorkTagDao_Impl$1;

import com.google.android.exoplayer2.offline.FilterableManifest;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.ParsingLoadable$Parser;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.google.android.gms.internal.gtm.zzbx;
import com.google.android.gms.internal.gtm.zzey;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzbf;
import com.google.android.gms.measurement.internal.zzko;
import com.google.android.play.core.assetpacks.zzbh;
import com.google.android.play.core.assetpacks.zzeg;
import com.google.android.play.core.internal.zzco;
import com.google.android.play.core.internal.zzcq;
import com.google.android.play.core.internal.zzcs;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.rd.draw.DrawManager;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.ActionDisposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.operators.observable.ObservableCreate$CreateEmitter;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.UnsignedKt;

import net.openid.appauth.EndSessionRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RxRoom$3 implements ObservableOnSubscribe, ParsingLoadable$Parser, CustomEventNativeListener, zzbf, zzcs, ObjectConstructor {
    // Selects which of the merged roles this instance plays.
    public int $r8$classId;
    /**
     * First slot. Its content depends on the role: the table-name array for subscribe, the file
     * channel for the lock, the zzbx for configuration, the notification-id array, the wrapped
     * parser, the DrawManager, or the error message for construct.
     */
    public Object val$tableNames;
    /**
     * Second slot. For subscribe it holds the RoomDatabase, for the lock the held FileLock, for
     * configuration the zzey being filled, and for role 19 the in-app-message id array.
     */
    public Object val$database;

    /**
     * The second argument is ignored, and both slots stay null.
     */
    public RxRoom$3(int i, int unused) {
        this.$r8$classId = i;
    }

    public RxRoom$3(int i, Object first, Object second) {
        this.$r8$classId = i;
        this.val$tableNames = first;
        this.val$database = second;
    }

    public RxRoom$3(Context context) {
        this.$r8$classId = 15;
        this.val$tableNames = context;
        this.val$database = null;
    }

    /**
     * Role 1 keeps the database and builds a WorkTagDao_Impl$1 bound to both this instance and the
     * database.
     */
    public RxRoom$3(RoomDatabase roomDatabase) {
        this.$r8$classId = 1;
        this.val$database = roomDatabase;
        this.val$tableNames = new WorkTagDao_Impl$1(this, roomDatabase, 4);
    }

    /**
     * Role 9 pairs the zzbx used to report unknown names with a fresh zzey, which zzc, zzd and zze
     * fill.
     */
    public RxRoom$3(zzbx config) {
        this.$r8$classId = 9;
        this.val$tableNames = config;
        this.val$database = new zzey();
    }

    public RxRoom$3(zzko owner) {
        this.$r8$classId = 12;
        this.val$database = owner;
    }

    /**
     * A null request is rejected here with a clear message, rather than failing later when the
     * slot is used.
     */
    public RxRoom$3(EndSessionRequest request) {
        this.$r8$classId = 21;
        if (request == null) {
            throw new NullPointerException("request cannot be null");
        }
        this.val$tableNames = request;
    }

    /**
     * The argument is ignored: role 20 stores the literal "control" and a null second slot.
     */
    public RxRoom$3(Density$_CC density$_CC) {
        this(20, "control", null);
    }

    /**
     * Role 19 starts with two empty JSON arrays, the same state that RxRoom$3(19) produces.
     */
    public RxRoom$3() {
        this(19, new JSONArray(), new JSONArray());
    }

    /**
     * Role 4 leaves both slots null, and roles 7, 10, 16 and 19 each get their own fresh
     * containers. Every other id, for example 3, falls through to a Dp$Companion and an LruCache.
     */
    public RxRoom$3(int i) {
        this.$r8$classId = i;
        if (i == 4) {
            return;
        }
        if (i == 7) {
            this.val$tableNames = new ConcurrentHashMap<>();
            this.val$database = new AtomicInteger(0);
            return;
        }
        if (i == 10) {
            this.val$tableNames = new ArrayList<>();
            return;
        }
        if (i == 16) {
            this.val$tableNames = new AtomicInteger();
            this.val$database = new AtomicInteger();
            return;
        }
        if (i == 19) {
            this.val$tableNames = new JSONArray();
            this.val$database = new JSONArray();
            return;
        }
        this.val$tableNames = new Dp$Companion();
        this.val$database = new LruCache();
    }

    /**
     * Opens generatefid.lock in the app's files directory, creating it if missing, and blocks
     * until an exclusive lock on the file is granted, so only one process proceeds at a time. On
     * success it returns role 17 holding the channel and the lock, which must be freed with
     * releaseAndClose. An IOException, an Error or an OverlappingFileLockException (the lock
     * already held within this JVM) is logged, whatever was obtained is released, and null is
     * returned. Callers must therefore handle carrying on without the lock.
     */
    public static RxRoom$3 acquire(Context context) {
        FileChannel fileChannel = null;
        FileLock lock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            fileChannel = new RandomAccessFile(file, "rw").getChannel();
            lock = fileChannel.lock();
            return new RxRoom$3(17, fileChannel, lock);
        } catch (IOException | Error | OverlappingFileLockException th) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", th);
            // Cleanup runs in reverse order of acquisition, and failures here are swallowed
            // because the original error has already been logged.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    /**
     * String configuration values: three known names go into zzey fields. Any other name is
     * reported through zzbx and not stored.
     */
    public final void zze(String name, String value) {
        if ("ga_appName".equals(name)) {
            ((zzey) this.val$database).zza = value;
            return;
        }
        if ("ga_appVersion".equals(name)) {
            ((zzey) this.val$database).zzb = value;
            return;
        }
        if ("ga_logLevel".equals(name)) {
            ((zzey) this.val$database).zzc = value;
            return;
        }
        ((zzbx) this.val$tableNames).zzm().zzR(name, "String xml configuration name not recognized");
    }

    /**
     * Only ga_dispatchPeriod is accepted as an int setting; every other name is reported.
     */
    public final void zzd(int value, String name) {
        if ("ga_dispatchPeriod".equals(name)) {
            ((zzey) this.val$database).zzd = value;
        } else {
            ((zzbx) this.val$tableNames).zzm().zzR(name, "Int xml configuration name not recognized");
        }
    }

    /**
     * ga_dryRun is stored as an int flag rather than a boolean: true becomes 1 and false becomes
     * 0.
     */
    public final void zzc(String name, boolean value) {
        if ("ga_dryRun".equals(name)) {
            ((zzey) this.val$database).zze = value ? 1 : 0;
        } else {
            ((zzbx) this.val$tableNames).zzm().zzR(name, "Bool xml configuration name not recognized");
        }
    }

    /**
     * Takes the value from the first provider straight away, passes the second provider through
     * zzcq.zzb, and hands both results to a new zzeg.
     */
    @Override
    public final Object zza() {
        Object value = ((zzcs) this.val$tableNames).zza();
        zzco provider = zzcq.zzb((zzcs) this.val$database);
        return new zzeg((zzbh) value, provider);
    }

    /**
     * Releases the lock before closing the channel it belongs to. An IOException from either step
     * is logged and swallowed, so this method never throws one.
     */
    public final void releaseAndClose() {
        try {
            ((FileLock) this.val$database).release();
            ((FileChannel) this.val$tableNames).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Only role 3 has value equality: it matches any Pair whose first and second null-safely equal
     * the two slots. Every other role falls back to Object identity.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        switch (this.$r8$classId) {
            case 3:
                if (obj instanceof Pair) {
                    Pair pair = (Pair) obj;
                    Object obj2 = pair.first;
                    Object obj3 = this.val$tableNames;
                    if (obj2 == obj3 || (obj2 != null && obj2.equals(obj3))) {
                        Object obj4 = pair.second;
                        Object obj5 = this.val$database;
                        if (obj4 == obj5 || (obj4 != null && obj4.equals(obj5))) {
                            return true;
                        }
                    }
                }
                return false;
            default:
                return super.equals(obj);
        }
    }

    /**
     * Role 3 XORs the two slot hash codes, with null counting as 0, so equal pairs hash alike. For
     * example, hashes 6 and 3 give 5.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        switch (this.$r8$classId) {
            case 3:
                Object obj = this.val$tableNames;
                int hashCode = obj == null ? 0 : obj.hashCode();
                Object obj2 = this.val$database;
                return hashCode ^ (obj2 != null ? obj2.hashCode() : 0);
            default:
                return super.hashCode();
        }
    }

    /**
     * Parsing is delegated to the wrapped parser. The manifest is narrowed with copy only when a
     * non-empty filter list was supplied; a null or empty list returns the parsed manifest
     * unchanged.
     */
    @Override // com.google.android.exoplayer2.upstream.ParsingLoadable$Parser
    public final Object parse(Uri uri, DataSourceInputStream inputStream) throws IOException {
        FilterableManifest filterableManifest = (FilterableManifest) ((ParsingLoadable$Parser) this.val$tableNames).parse(uri, inputStream);
        List list = (List) this.val$database;
        return (list == null || list.isEmpty()) ? filterableManifest : (FilterableManifest) filterableManifest.copy((List) this.val$database);
    }

    /**
     * Runs once per subscriber. It registers an observer for the table names on the database's
     * tracker, installs a disposable that removes that observer when the subscriber disposes, and
     * then emits NOTHING once, so downstream gets a first item before any table has changed. The
     * observer is added before the disposable is set, so a disposal always has a registered
     * observer to remove.
     */
    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableCreate$CreateEmitter observableCreate$CreateEmitter) {
        RxRoom$3$1 rxRoom$3$1 = new RxRoom$3$1(this, (String[]) this.val$tableNames, observableCreate$CreateEmitter);
        ((RoomDatabase) this.val$database).getInvalidationTracker().addObserver(rxRoom$3$1);
        DisposableHelper.set(observableCreate$CreateEmitter, new ActionDisposable(new RxRoom$3$2(this, rxRoom$3$1), 0));
        observableCreate$CreateEmitter.onNext(RxRoom.NOTHING);
    }

    /**
     * Builds an object with the two arrays under notification_ids and in_app_message_ids. put
     * returns the same JSONObject, which lets the calls chain.
     */
    public final JSONObject toJSONObject() throws JSONException {
        JSONObject put = new JSONObject().put("notification_ids", (JSONArray) this.val$tableNames).put("in_app_message_ids", (JSONArray) this.val$database);
        UnsignedKt.checkNotNullExpressionValue(put, "JSONObject()\n        .pu\u2026AM_IDS, inAppMessagesIds)");
        return put;
    }

    /**
     * Role 3 prints both slots separated by a space, and role 19 labels both id arrays. Every
     * other role uses Object.toString.
     */
    @Override // java.lang.Object
    public final String toString() {
        switch (this.$r8$classId) {
            case 3:
                return "Pair{" + this.val$tableNames + " " + this.val$database + "}";
            case 19:
                StringBuilder sb2 = new StringBuilder("OSOutcomeSourceBody{notificationIds=");
                sb2.append((JSONArray) this.val$tableNames);
                sb2.append(", inAppMessagesIds=");
                sb2.append((JSONArray) this.val$database);
                sb2.append('}');
                return sb2.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Hands the value to the DrawManager under the name held in the second slot, then returns that
     * same DrawManager, so calls can be chained.
     */
    @Override // com.google.android.gms.internal.measurement.zzbf
    public final DrawManager zza(zzap value) {
        ((DrawManager) this.val$tableNames).zze((String) this.val$database, value);
        return (DrawManager) this.val$tableNames;
    }

    /**
     * Never constructs anything: every call throws a JsonIOException carrying the message stored
     * in the first slot.
     */
    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        throw new JsonIOException((String) this.val$tableNames);
    }
}
