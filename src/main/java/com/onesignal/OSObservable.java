/*
 * One class stands in for several unrelated helpers: the constructor that runs decides which of
 * methodName, observers and fireOnMainThread are set and with what types. Each other method casts
 * those fields to the types its own use expects, so it only works on an instance built for that
 * use. The uses include notifying observers by reflection, a lock-guarded holder of a zzaul
 * lifecycle-callback object, a metadata section reader that writes samples to a TrackOutput, a
 * lookup that picks an ObjectConstructor for a TypeToken, a logger factory that caches
 * SubstituteLoggers by name, and a QueueFile element reader that collects lengths.
 * fireOnMainThread is reused as a one-shot or configuration flag whose meaning also depends on the
 * use.
 */
package com.onesignal;

import _COROUTINE._BOUNDARY$$ExternalSyntheticOutline0;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.compose.ui.input.pointer.PointerId;
import androidx.compose.ui.input.pointer.PointerInputEventData;
import androidx.room.Room;
import androidx.room.RxRoom$5;
import androidx.work.impl.StartStopTokens;

import com.google.ads.mediation.zzd;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzajn;
import com.google.android.gms.internal.ads.zzaul;
import com.google.android.gms.internal.ads.zzaum;
import com.google.android.gms.internal.ads.zzbar;
import com.google.android.gms.internal.ads.zzbbf;
import com.google.android.gms.internal.ads.zzbzd;
import com.google.android.gms.internal.ads.zzcog;
import com.google.android.gms.internal.ads.zzcx;
import com.google.android.gms.internal.ads.zzes;
import com.google.android.gms.internal.ads.zzfex;
import com.google.android.gms.internal.ads.zzffi;
import com.google.android.gms.internal.ads.zzfrb;
import com.google.android.gms.internal.ads.zzfri;
import com.google.android.gms.internal.ads.zzfss;
import com.google.android.gms.internal.ads.zzfve;
import com.google.android.gms.internal.ads.zzgqc;
import com.google.android.gms.internal.ads.zzvo;
import com.google.android.gms.internal.ads.zzvx;
import com.google.android.gms.internal.ads.zzwd;
import com.google.android.gms.internal.ads.zzwk;
import com.google.android.gms.internal.ads.zzwp;
import com.google.firebase.crashlytics.internal.metadata.QueueFile;
import com.google.firebase.crashlytics.internal.metadata.QueueFile$ElementInputStream;
import com.google.firebase.crashlytics.internal.metadata.QueueFile$ElementReader;
import com.google.gson.internal.ConstructorConstructor$6;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.longtailvideo.jwplayer.core.d_2;
import com.longtailvideo.jwplayer.core.t;
import com.longtailvideo.jwplayer.fullscreen.DefaultFullscreenHandler;
import com.longtailvideo.jwplayer.fullscreen.FullscreenHandler;
import com.longtailvideo.jwplayer.license.a_2;
import com.rd.IndicatorManager;
import com.squareup.picasso.LruCache;

import io.ktor.events.EventDefinition;
import io.ktor.http.Url$Companion;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

import kotlin.ExceptionsKt;
import kotlin.TuplesKt;

import net.openid.appauth.connectivity.DefaultConnectionBuilder;

import okhttp3.Dns$Companion$DnsSystem;

import org.json.JSONArray;
import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.slf4j.helpers.SubstituteLogger;

// classId selects which role this instance plays; the three fields are reused by every role.
public final class OSObservable implements SectionPayloadReader, zzfve, zzwk, QueueFile$ElementReader, ILoggerFactory
{

    /**
     * It is set by each constructor, or by the caller for the two constructors that take it. Only
     * the int constructor, toString and clear branch on it; the other methods trust that the
     * matching constructor was used.
     */
    public final int classId;

    public Object methodName;
    public Object observers;

    /**
     * Besides its name, it serves as: the main-thread switch for notifyChange, the "already
     * registered" mark for registerActivityCallbacks, the "format already emitted" mark for
     * consume, the first-element mark for read, the fallback switch in get, the flag passed to
     * each SubstituteLogger and the fullscreen layout setting.
     */
    public boolean fireOnMainThread;

    /**
     * methodName is the method name looked up on each observer. The list may hold observers
     * directly or wrapped in WeakReferences.
     */
    public OSObservable(String eventName, boolean fireOnMainThread) {
        classId = 0;
        this.methodName = eventName;
        this.fireOnMainThread = fireOnMainThread;
        observers = new ArrayList<>();
    }

    public OSObservable(int classId) {
        this.classId = classId;
        // classId is assigned before this switch, so the clear call for case 3 takes its own
        // case-3 branch.
        switch (classId) {
            case 3:
                clear();
                break;
            case 4:
                // A fresh lock object is needed because getActivity, getContext, addListener,
                // registerActivityCallbacks and handleEvent all synchronize on methodName.
                // observers stays null until a zzaul is created lazily.
                methodName = new Object();
                observers = null;
                fireOnMainThread = false;
                break;
            case 5:
                observers = zzbzd.zzb;
                break;
            case 11:
                fireOnMainThread = true;
                break;
            case 14:
                methodName = Dns$Companion$DnsSystem.INSTANCE;
                observers = DefaultConnectionBuilder.INSTANCE;
                break;
            // getLogger fills this map, and every logger it creates shares this queue; clear
            // empties both.
            case 15:
                fireOnMainThread = false;
                methodName = new HashMap<>();
                observers = new LinkedBlockingQueue<>();
                break;
            default:
                break;
        }
    }

    /**
     * No method shown here branches on classId 8; the constructor only stores its arguments.
     */
    public OSObservable(RxRoom$5 observers, boolean fireOnMainThread, ExceptionsKt methodName) {
        classId = 8;
        this.observers = observers;
        this.fireOnMainThread = fireOnMainThread;
        this.methodName = methodName;
    }

    /**
     * The caller must pass field values of the types that the chosen classId's methods cast to.
     */
    public OSObservable(Object methodName, Object observers, boolean fireOnMainThread, int classId) {
        this.classId = classId;
        this.methodName = methodName;
        this.observers = observers;
        this.fireOnMainThread = fireOnMainThread;
    }

    /**
     * The zzes task gets this instance and the context and goes straight to the zzbzd.zzb
     * executor; methodName is left null.
     */
    public OSObservable(Context context) {
        classId = 5;
        Executor executor = zzbzd.zzb;
        observers = executor;
        executor.execute(new zzes(5, this, context));
    }

    /**
     * issuesEnterExitEvent reads the a field of this a_2 as a list of PointerInputEventData.
     */
    public OSObservable(LinkedHashMap methodName, a_2 observers) {
        classId = 1;
        this.methodName = methodName;
        this.observers = observers;
    }

    public OSObservable(ArrayList observers, HashMap methodName, boolean fireOnMainThread) {
        classId = 10;
        this.methodName = methodName;
        this.fireOnMainThread = fireOnMainThread;
        this.observers = observers;
    }

    /**
     * observers holds the QueueFile and methodName the builder that read appends to.
     */
    public OSObservable(QueueFile file, StringBuilder builder) {
        classId = 9;
        observers = file;
        methodName = builder;
        // true until the first element has been read
        fireOnMainThread = true;
    }

    public OSObservable(JSONArray methodName) {
        classId = 13;
        this.methodName = methodName;
    }

    /**
     * Returns true when at least one live observer declared a matching method, whether it was
     * invoked now or only queued, and even if the call failed. The lookup uses getDeclaredMethod
     * with state's exact runtime class. A method inherited from a superclass, or one whose
     * parameter is a supertype of that class, is not found; it is printed and skipped. state must
     * be non-null because its class is read.
     */
    public final boolean notifyChange(Object state) {
        boolean hasStateChanged = false;
        for (Object observer : (List<Object>)observers) {
            Object strongRefObserver;
            // With weak entries the observers can be garbage collected; a cleared reference yields
            // null and is skipped below.
            if (observer instanceof WeakReference)
                strongRefObserver = ((WeakReference)observer).get();
            else
                strongRefObserver = observer;

            if (strongRefObserver == null)
                continue;

            Method method;
            Class<?> classObservable = strongRefObserver.getClass();

            try {
                // setAccessible lets the call reach methods that are private or package-private on
                // the observer's class.
                method = classObservable.getDeclaredMethod((String)methodName, state.getClass());
                method.setAccessible(true);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                continue;
            }

            // In this branch the call is only queued, so notifyChange returns before the observer
            // runs. Each observer gets its own OSObservable$1 that holds the found method, the
            // observer and state.
            if (fireOnMainThread) {
                OSUtils.runOnMainUIThread(new OSObservable$1(this, method, strongRefObserver, state));
            }
            else {
                try {
                    method.invoke(strongRefObserver, state);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
            hasStateChanged = true;
        }

        return hasStateChanged;
    }

    /**
     * Returns the zza field of the zzaul under the lock, or null if no zzaul has been created yet
     * by addListener or registerActivityCallbacks.
     */
    public final Activity getActivity() {
        Activity activity;
        synchronized (methodName) {
            zzaul activityTracker = (zzaul) observers;
            if (activityTracker == null) {
                return null;
            }
            activity = activityTracker.zza;
        }
        return activity;
    }

    /**
     * zzb is the Application stored during registerActivityCallbacks, so this returns null until
     * that call succeeds.
     */
    public final Context getContext() {
        synchronized (methodName) {
            zzaul activityTracker = (zzaul) observers;
            if (activityTracker != null) {
                return activityTracker.zzb;
            }
            return null;
        }
    }

    /**
     * Creating the zzaul here lets listeners be added before registration.
     * registerActivityCallbacks later registers this same instance instead of a new one.
     */
    public final void addListener(zzaum listener) {
        synchronized (methodName) {
            if (observers == null) {
                observers = new zzaul();
            }

            ((zzaul) observers).zzf(listener);
        }
    }

    /**
     * Idempotent: after one successful run the flag makes later calls return at once. If the
     * context cannot be resolved to an Application, the method logs and returns without setting
     * the flag, so a later call can try again.
     */
    public final void registerActivityCallbacks(Context context) {
        synchronized (methodName) {
            // fireOnMainThread marks that registration already happened
            if (fireOnMainThread) {
                return;
            }

            Context applicationContext = context.getApplicationContext();
            // getApplicationContext can return null; the given context is then tried as the
            // Application itself.
            if (applicationContext == null) {
                applicationContext = context;
            }

            Application application = null;
            if (applicationContext instanceof Application) {
                application = (Application) applicationContext;
            }

            if (application == null) {
                zze.zzj("Can not cast Context to Application");
                return;
            }

            if (this.observers == null) {
                this.observers = new zzaul();
            }

            zzaul activityTracker = (zzaul) this.observers;
            // zzi guards the zzaul itself, so it is registered with the Application at most once
            // and zzi is set only after its fields are filled.
            if (!activityTracker.zzi) {
                application.registerActivityLifecycleCallbacks(activityTracker);

                // When registration comes from an Activity, that Activity is handed to zzk before
                // the Application is stored.
                if (context instanceof Activity) {
                    activityTracker.zzk((Activity) context);
                }
                activityTracker.zzb = application;
                zzbar setting = zzbbf.zzaO;
                // The setting zzbbf.zzaO is read through zzba.zza.zzd.zzb and cast to Long, so it
                // must yield a Long.
                activityTracker.zzj = (Long) zzba.zza.zzd.zzb(setting);
                activityTracker.zzi = true;
            }
            fireOnMainThread = true;
        }
    }

    /**
     * Does nothing until a zzaul exists; otherwise it forwards the item to zzh under the same lock
     * as the other accessors.
     */
    public final void handleEvent(zzcog item) {
        synchronized (methodName) {
            zzaul activityTracker = (zzaul) observers;
            if (activityTracker == null) {
                return;
            }

            activityTracker.zzh(item);
        }
    }


    /**
     * Uses methodName as the TimestampAdjuster and observers as the TrackOutput that init sets up.
     * Samples are dropped until the adjuster has a timestamp offset. The format with that offset
     * is then written once, and the flag stops it being written again.
     */
    @Override
    public final void consume(zzgqc sampleData) {
        if (!fireOnMainThread) {
            if (((TimestampAdjuster) methodName).getTimestampOffsetUs() == C.TIME_UNSET) {
                // We haven't seen a sample with a sensible timestamp yet, so omit the track.
                return;
            }
            ((TrackOutput) observers).format(Format.createSampleFormat(null, MimeTypes.APPLICATION_SCTE35,
                    ((TimestampAdjuster) methodName).getTimestampOffsetUs()));
            fireOnMainThread = true;
        }

        // The byte count is zzc minus zzb; for example zzb 3 and zzc 20 write 17 bytes to the
        // track.
        int sampleSize = sampleData.zzc - sampleData.zzb;
        TrackOutput output = (TrackOutput) observers;
        output.sampleData(sampleSize, sampleData);

        TimestampAdjuster timestampAdjuster = (TimestampAdjuster) methodName;
        long sampleTimeUs;
        // With a last timestamp known, the time is offset plus last timestamp. Otherwise
        // firstSampleTimestampUs is used, with Long.MAX_VALUE mapped to C.TIME_UNSET.
        if (timestampAdjuster.lastSampleTimestampUs != C.TIME_UNSET) {
            sampleTimeUs = timestampAdjuster.timestampOffsetUs + timestampAdjuster.lastSampleTimestampUs;
        } else {
            sampleTimeUs = timestampAdjuster.firstSampleTimestampUs;
            if (sampleTimeUs == Long.MAX_VALUE) {
                sampleTimeUs = C.TIME_UNSET;
            }
        }
        // Each section is written as a key frame starting at offset 0 with no encryption data.
        output.sampleMetadata(sampleTimeUs, C.BUFFER_FLAG_KEY_FRAME,
                sampleSize, 0, null);
    }

    /**
     * Builds the request list with one shared zzvo callback over the selector in methodName. The
     * loop stops once trackIndex passes 0, so exactly one zzvx is created, for index 0.
     * mediaPeriodIndices must therefore have at least one element, and the result holds a count of
     * 1.
     */
    @Override
    public final zzfss zza(int reqCount, zzcx timeline, int[] mediaPeriodIndices) {
        zzwp selector = (zzwp) methodName;
        zzwd parameters = (zzwd) observers;
        boolean flag = fireOnMainThread;
        zzvo callback = new zzvo(selector);
        Object[] requests = new Object[4];
        int trackIndex = 0;
        int count = 0;
        while (true) {
            // getClass throws NullPointerException when timeline is null, so a null timeline fails
            // before any request is built.
            timeline.getClass();
            if (trackIndex > 0) {
                return zzfri.zzi(count, requests);
            }
            zzvx request = new zzvx(reqCount, timeline, trackIndex, parameters,
                    mediaPeriodIndices[trackIndex], flag, callback);
            int newCount = count + 1;
            int length = requests.length;
            // The array starts with 4 slots; it only grows, through zzfrb.zze, if more entries
            // than that are added.
            if (length < newCount) {
                requests = Arrays.copyOf(requests, zzfrb.zze(length, newCount));
            }
            requests[count] = request;
            trackIndex++;
            count = newCount;
        }
    }

    /**
     * On success the zzfex is marked with zzf(true) before it is passed to the launcher. zzg runs
     * afterwards only when the flag is set.
     */
    @Override
    public final void zzb(Object result) {
        zzffi launcher = (zzffi) methodName;
        zzfex r = (zzfex) observers;
        r.zzf(true);
        launcher.zza(r);
        if (fireOnMainThread) {
            ((zzffi) methodName).zzg();
        }
    }

    /**
     * The failure is recorded only when zzj returns true; otherwise the throwable is ignored and
     * the launcher is not called.
     */
    @Override
    public final void zza(Throwable e) {
        zzfex r = (zzfex) observers;
        if (r.zzj()) {
            zzffi launcher = (zzffi) methodName;
            r.zzg(e);
            r.zzf(false);
            launcher.zza(r);
            if (fireOnMainThread) {
                ((zzffi) methodName).zzg();
            }
        }
    }

    /**
     * Tries sources in a fixed order: EnumSet and EnumMap special cases, then a no-argument
     * constructor of a concrete class, then default collection and map types, then the
     * Room.checkInstantiable message, then the flag-gated fallback, else an error constructor. For
     * example, ArrayList uses its own constructor through LruCache(ctor, 6), while the List
     * interface falls to EventDefinition(6).
     */
    public final ObjectConstructor get(TypeToken type) {
        ObjectConstructor constructor;
        final Type interfacType = type.getType();
        Class<?> rawType = type.getRawType();

        // Both map lookups run for their side effects through the helper; their results are never
        // returned.
        _BOUNDARY$$ExternalSyntheticOutline0.m(((Map) methodName).get(interfacType));
        _BOUNDARY$$ExternalSyntheticOutline0.m(((Map) methodName).get(rawType));

        if (EnumSet.class.isAssignableFrom(rawType)) {
            constructor = new LruCache(interfacType, 5);
        } else if (rawType == EnumMap.class) {
            constructor = new ConstructorConstructor$6(interfacType);
        } else {
            constructor = null;
        }
        if (constructor != null) {
            return constructor;
        }

        // The result is discarded; the call runs only for what it does with the observers list.
        TuplesKt.getFilterResult((List) observers);

        // Interfaces also report the abstract modifier, so both interfaces and abstract classes
        // skip this path.
        if (! Modifier.isAbstract(rawType.getModifiers())) {
            Constructor<?> declaredConstructor;
            try {
                declaredConstructor = rawType.getDeclaredConstructor();
            } catch (NoSuchMethodException ignore) { // try next
                declaredConstructor = null;
            }

            if (declaredConstructor != null) {
                String exceptionDetailMessage;
                try {
                    declaredConstructor.setAccessible(true);
                    exceptionDetailMessage = null;
                } catch (Exception ex1) {
                    final StringBuilder methodId = new StringBuilder(declaredConstructor.getDeclaringClass().getName()).append('#');
                    methodId.append(declaredConstructor.getDeclaringClass().getSimpleName()).append('(');

                    final Class<?>[] parameters = declaredConstructor.getParameterTypes();
                    for (int j = 0; j < parameters.length; j++) {
                        if (j > 0) methodId.append(", ");
                        methodId.append(parameters[j].getSimpleName());
                    }
                    methodId.append(')');

                    exceptionDetailMessage = "Failed making constructor '" + methodId + "' accessible; either change its visibility " +
                            "or write a custom InstanceCreator or TypeAdapter for its declaring type: " + ex1.getMessage();
                }

                if (exceptionDetailMessage != null) {
                    constructor = new OSDeviceState(exceptionDetailMessage);
                }
                else { // Create instance
                    Constructor<?> finalDeclaredConstructor = declaredConstructor;
                    constructor = new LruCache(finalDeclaredConstructor, 6);
                }

                if (constructor != null) {
                    return constructor;
                }
            }
        }

        // Special handling for some common Collection and Map types

        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                constructor = new EventDefinition(5);
            } else if (Set.class.isAssignableFrom(rawType)) {
                constructor = new d_2(6);
            } else if (Queue.class.isAssignableFrom(rawType)) {
                constructor = new Url$Companion(6);
            } else {
                constructor = new EventDefinition(6);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                constructor = new d_2(7);
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                constructor = new Url$Companion(7);
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                constructor = new EventDefinition(7);
            } else if (interfacType instanceof ParameterizedType && !String.class
                    .isAssignableFrom(TypeToken.get(((ParameterizedType) interfacType).getActualTypeArguments()[0]).getRawType())) {
                constructor = new d_2(8);
            } else {
                constructor = new Url$Companion(8);
            }
        }

        if (constructor != null) {
            return constructor;
        }

        // A non-null message means the type cannot be instantiated, so a zzd carrying that message
        // is returned.
        String message = Room.checkInstantiable(rawType);
        if (message != null) {
            return new zzd(this, message);
        }

        // Here the flag decides whether the IndicatorManager fallback may be used; without it the
        // StartStopTokens returned below carries the explanatory message.
        if (fireOnMainThread) {
            return new IndicatorManager(this, rawType);
        }

        message = "Unable to create instance of " + rawType + "; usage of JDK Unsafe is disabled. Registering an InstanceCreator"
                + " or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe"
                + " may fix this problem.";

        return new StartStopTokens(this, message, 20);
    }


    /**
     * synchronized makes concurrent calls with one name get the same cached instance. Every new
     * logger shares the observers queue and the flag.
     */
    @Override
    public final synchronized Logger getLogger(String name)
    {
        SubstituteLogger logger;
        logger = (SubstituteLogger) ((Map) methodName).get(name);
        if(logger == null)
        {
            logger = new SubstituteLogger(name, (LinkedBlockingQueue) observers, fireOnMainThread);
            ((Map) methodName).put(name, logger);
        }
        return logger;
    }

    /**
     * Must run before consume, which casts methodName and observers to the types stored here.
     * generateNewId comes first because zzd and zze are read only after it, each after
     * maybeThrowUninitializedError. The first format has no subsample offset; consume writes one
     * later.
     */
    @Override
    public final void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, zzajn
            trackIdGenerator) {
        this.methodName = timestampAdjuster;

        trackIdGenerator.generateNewId();
        trackIdGenerator.maybeThrowUninitializedError();
        TrackOutput output = extractorOutput.track(trackIdGenerator.zzd, C.TRACK_TYPE_METADATA);
        observers = output;

        trackIdGenerator.maybeThrowUninitializedError();
        output.format(Format.createSampleFormat(trackIdGenerator.zze, MimeTypes.APPLICATION_SCTE35));
    }


    /**
     * For a DefaultFullscreenHandler the t held in observers is copied into its field b. Every
     * handler then gets the flag as its layout setting, so handler must be non-null.
     */
    public final void setFullscreenHandler(FullscreenHandler handler) {
        methodName = handler;

        if (handler instanceof DefaultFullscreenHandler) {
            ((DefaultFullscreenHandler) handler).b = (t) observers;
        }

        handler.setUseFullscreenLayoutFlags(fireOnMainThread);
    }


    /**
     * Joins the element lengths into methodName with ", ". For lengths 4, 7 and 2 the builder ends
     * with "4, 7, 2". The stream itself is not read.
     */
    @Override
    public final void read(QueueFile$ElementInputStream in, int length) {
        if (fireOnMainThread) {
            fireOnMainThread = false;
        } else {
            ((StringBuilder) methodName).append(", ");
        }
        ((StringBuilder) methodName).append(length);
    }


    @Override
    public final String toString() {
        // Only classId 10 prints its map; every other classId uses Object's default string.
        switch (classId) {
            case 10:
                return ((Map) methodName).toString();
            default:
                return super.toString();
        }
    }


    public final void clear() {
        // Only classId 3 nulls all three fields; every other classId casts to Map and
        // LinkedBlockingQueue, the layout classId 15 sets up.
        switch (classId) {
            case 3:
                methodName = null;
                fireOnMainThread = false;
                observers = null;
                break;
            default:
                ((Map) this.methodName).clear();
                ((LinkedBlockingQueue) this.observers).clear();
                break;
        }
    }

    /**
     * Scans the pointer list in order for the first PointerInputEventData whose id equals id, then
     * returns its issuesEnterExit flag. An id that is not present yields false; for example, with
     * pointers 1 and 2 and id 5 the loop ends and returns false.
     */
    public final boolean issuesEnterExitEvent_0FcD4WY(long id) {
        List pointerList = (List) ((a_2) observers).a;
        int size = pointerList.size();
        int i = 0;
        Object el;
        while (true) {
            if (i >= size) {
                el = null;
                break;
            }
            el = pointerList.get(i);
            if (PointerId.equals_impl0(((PointerInputEventData) el).id, id)) {
                break;
            }
            ++i;
        }

        final PointerInputEventData pointerInputEventData = (PointerInputEventData) el;
        return pointerInputEventData != null ? pointerInputEventData.issuesEnterExit : false;
    }
}
