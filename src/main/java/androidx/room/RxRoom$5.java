/*
 * Holder for one object in val$callable, whose meaning is set by $r8$classId, implementing many
 * unrelated callbacks. Roles include a composite SequenceableLoader over an array of child
 * loaders, an event dispatcher over a CopyOnWriteArrayList of listener entries, and a grid of
 * IntStack rows holding floats. Others are the timing-load callback of a DashMediaSource, a Maybe
 * source that runs a Callable, and a latch opened when a task settles. Further roles cover
 * accessibility actions, window-inset padding, and several measurement and ads helpers. Every
 * method casts val$callable to the type its role expects, so an instance must only be used through
 * its own role's methods.
 */
package androidx.room;

import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.Window;

import androidx.compose.runtime.IntStack;
import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.concurrent.futures.AbstractResolvableFuture$Failure;
import androidx.core.content.res.FontResourcesParserCompat$FontFileResourceEntry;
import androidx.core.graphics.TypefaceCompatBaseImpl$StyleExtractor;
import androidx.core.view.ViewCompat$Api17Impl;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat$Impl23;
import androidx.core.view.WindowInsetsControllerCompat$Impl26;
import androidx.core.view.WindowInsetsControllerCompat$Impl30;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.ViewPager2$PageAwareAccessibilityProvider;
import androidx.work.impl.WorkerWrapper$$ExternalSyntheticLambda0;

import com.google.android.exoplayer2.source.SequenceableLoader;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.Loader$Callback;
import com.google.android.exoplayer2.upstream.Loader$Loadable;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.upstream.StatsDataSource;
import com.google.android.exoplayer2.util.EventDispatcher$Event;
import com.google.android.exoplayer2.util.EventDispatcher$HandlerAndListener;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.overlay.zzq;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zzaa;
import com.google.android.gms.common.api.internal.ListenerHolder$Notifier;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.service.zai;
import com.google.android.gms.common.internal.service.zap;
import com.google.android.gms.internal.ads.zzbar;
import com.google.android.gms.internal.ads.zzbbf;
import com.google.android.gms.internal.ads.zzfme;
import com.google.android.gms.internal.ads.zzfu;
import com.google.android.gms.internal.ads.zzfve;
import com.google.android.gms.internal.ads.zzxn;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.gtm.zzic;
import com.google.android.gms.internal.gtm.zznh;
import com.google.android.gms.measurement.internal.zzeh;
import com.google.android.gms.measurement.internal.zzes;
import com.google.android.gms.measurement.internal.zzeu;
import com.google.android.gms.measurement.internal.zzfj;
import com.google.android.gms.measurement.internal.zzfv;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzge;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.behavior.SwipeDismissBehavior$OnDismissListener;
import com.google.android.material.internal.ViewUtils$OnApplyWindowInsetsListener;
import com.google.android.material.snackbar.BaseTransientBottomBar$9;
import com.google.firebase.concurrent.DelegatingScheduledFuture;
import com.longtailvideo.jwplayer.core.y;
import com.onesignal.LocationController;
import com.onesignal.OneSignal;
import com.onesignal.OneSignal$LOG_LEVEL;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.internal.operators.maybe.MaybeCreate$Emitter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import kotlin.io.CloseableKt;

import okio.Timeout$Companion;
import okio.internal._ByteString;

public final class RxRoom$5 implements TypefaceCompatBaseImpl$StyleExtractor, AccessibilityViewCommand, SingleOnSubscribe, SequenceableLoader, Loader$Callback, zzfve, RemoteCall, zznh, ListenerHolder$Notifier, OnSuccessListener, OnFailureListener, OnCanceledListener, ViewUtils$OnApplyWindowInsetsListener {
    // Selects which of the merged roles this instance plays.
    public int $r8$classId;
    /**
     * The single wrapped object; its type depends entirely on the role chosen at construction.
     */
    public Object val$callable;

    /**
     * Role 26 holds a latch with a count of one, which onSuccess, onFailure or onCanceled opens.
     */
    public RxRoom$5() {
        this.$r8$classId = 26;
        this.val$callable = new CountDownLatch(1);
    }

    /**
     * Ids 11, 15 and 23 get a fresh WeakHashMap, CopyOnWriteArrayList or HashMap, and id 12 leaves
     * the slot null. Every other id gets a Timeout$Companion whose constructor argument depends on
     * whether the device runs API 28 or later.
     */
    public RxRoom$5(int i) {
        this.$r8$classId = i;
        if (i == 11) {
            this.val$callable = new WeakHashMap<>();
            return;
        }
        if (i == 12) {
            return;
        }
        if (i != 15) {
            if (i != 23) {
                this.val$callable = Build.VERSION.SDK_INT >= 28 ? new Timeout$Companion(1) : new Timeout$Companion(0);
                return;
            } else {
                this.val$callable = new HashMap<>();
                return;
            }
        }
        this.val$callable = new CopyOnWriteArrayList<>();
    }

    /**
     * Builds a rows-by-columns grid: one IntStack per row, each created with the column count.
     * get, set and getRow all index into this array by row first.
     */
    public RxRoom$5(int rows, int columns) {
        this.$r8$classId = 3;
        IntStack[] stacks = new IntStack[rows];
        for (int row = 0; row < rows; row++) {
            stacks[row] = new IntStack(columns, 3);
        }
        this.val$callable = stacks;
    }

    public RxRoom$5(Location location) {
        this.$r8$classId = 22;
        this.val$callable = location;
    }

    /**
     * Delegates to the generic constructor with role 14, wrapping the media source that the onLoad
     * callbacks update.
     */
    public RxRoom$5(DashMediaSource dashMediaSource) {
        this(dashMediaSource, 14);
    }

    public RxRoom$5(zzic evaluator) {
        this.$r8$classId = 21;
        this.val$callable = evaluator;
    }

    public RxRoom$5(Object obj, int i) {
        this.$r8$classId = i;
        this.val$callable = obj;
    }

    /**
     * Picks the insets controller by API level: one for 30 and up, one for 26 to 29, and one below
     * 26. Only the two older implementations receive the view.
     */
    public RxRoom$5(Window window, View view) {
        this.$r8$classId = 7;
        if (Build.VERSION.SDK_INT >= 30) {
            this.val$callable = new WindowInsetsControllerCompat$Impl30(window);
        } else if (Build.VERSION.SDK_INT >= 26) {
            this.val$callable = new WindowInsetsControllerCompat$Impl26(window, view);
        } else {
            this.val$callable = new WindowInsetsControllerCompat$Impl23(window, view);
        }
    }

    /**
     * Writes the parcel by hand: first the interface token, then 1 followed by the telemetry data,
     * or only 0 when it is null. The parcel is then sent as transaction 1. It is recycled whether
     * or not transact throws. The task is completed with null only after sending returns normally.
     */
    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(GmsClient client, Object obj) {
        try {
            Parcelable parcelable = (TelemetryData) this.val$callable;
            BaseGmsClient baseGmsClient = (zap) client;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
            zaa service = (zai) baseGmsClient.getService();
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(service.zab);
            // The leading int tells the reader whether a parcelable follows, with 0 standing for
            // null.
            if (parcelable == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                parcelable.writeToParcel(obtain, 0);
            }
            try {
                service.zaa.transact(1, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
            taskCompletionSource.setResult(null);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves accept unchanged, even though the interface
            // method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Repeats passes for as long as some child made progress. Each pass finds the earliest
     * next-load position and lets a child continue if it sits at that position or if its own
     * position is at or before j. Returns true if any pass made progress, and stops at once when
     * no child has more to load. Example with j = 100 and children at 50 and 200: the child at 50
     * loads, while the child at 200 waits until it becomes the earliest or j reaches it.
     */
    @Override // com.google.android.exoplayer2.source.SequenceableLoader
    public final boolean continueLoading(long j) {
        boolean z = false;
        boolean z2;
        do {
            long nextLoadPositionUs = getNextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return z;
            }
            z2 = false;
            for (SequenceableLoader sequenceableLoader : (SequenceableLoader[]) this.val$callable) {
                long nextLoadPositionUs2 = sequenceableLoader.getNextLoadPositionUs();
                if (nextLoadPositionUs2 == nextLoadPositionUs || (nextLoadPositionUs2 != Long.MIN_VALUE && nextLoadPositionUs2 <= j)) {
                    z2 |= sequenceableLoader.continueLoading(j);
                }
            }
            z |= z2;
        } while (z2);
        return z;
    }

    /**
     * Posts the event to each entry's own Handler, so every listener runs on the thread it
     * registered with. The CopyOnWriteArrayList iterator reads a snapshot, so removals during
     * dispatch do not disturb this loop.
     */
    public final void dispatch(EventDispatcher$Event eventDispatcher$Event) {
        for (EventDispatcher$HandlerAndListener eventDispatcher$HandlerAndListener : (CopyOnWriteArrayList<EventDispatcher$HandlerAndListener>) this.val$callable) {
            eventDispatcher$HandlerAndListener.handler.post(new WorkerWrapper$$ExternalSyntheticLambda0(17, eventDispatcher$HandlerAndListener, eventDispatcher$Event));
        }
    }

    /**
     * Reads column i2 of row i, treating the row's slots as a Float array.
     */
    public final float get(int i, int i2) {
        return ((Float[]) ((IntStack[]) this.val$callable)[i].slots)[i2];
    }

    /**
     * Returns the smallest buffered position among the children, skipping those that report
     * Long.MIN_VALUE. If every child reports Long.MIN_VALUE, or there are no children, it returns
     * Long.MIN_VALUE itself. For example, children at 300, MIN_VALUE and 120 give 120.
     */
    @Override // com.google.android.exoplayer2.source.SequenceableLoader
    public final long getBufferedPositionUs() {
        long j = Long.MAX_VALUE;
        for (SequenceableLoader sequenceableLoader : (SequenceableLoader[]) this.val$callable) {
            long bufferedPositionUs = sequenceableLoader.getBufferedPositionUs();
            if (bufferedPositionUs != Long.MIN_VALUE) {
                j = Math.min(j, bufferedPositionUs);
            }
        }
        if (j == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return j;
    }

    /**
     * Applies the same minimum rule to next-load positions, so the composite is driven by its
     * earliest child.
     */
    @Override // com.google.android.exoplayer2.source.SequenceableLoader
    public final long getNextLoadPositionUs() {
        long j = Long.MAX_VALUE;
        for (SequenceableLoader sequenceableLoader : (SequenceableLoader[]) this.val$callable) {
            long nextLoadPositionUs = sequenceableLoader.getNextLoadPositionUs();
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                j = Math.min(j, nextLoadPositionUs);
            }
        }
        if (j == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return j;
    }

    /**
     * Weight and italic come straight from the font file entry's fields, with no defaults or
     * lookups.
     */
    @Override // androidx.core.graphics.TypefaceCompatBaseImpl$StyleExtractor
    public final int getWeight(Object obj) {
        return ((FontResourcesParserCompat$FontFileResourceEntry) obj).mWeight;
    }

    @Override // androidx.core.graphics.TypefaceCompatBaseImpl$StyleExtractor
    public final boolean isItalic(Object obj) {
        return ((FontResourcesParserCompat$FontFileResourceEntry) obj).mItalic;
    }

    /**
     * True only when a timestamp has been stored (zzd$1) and the time since it exceeds the
     * threshold read from zzk for zzeh.zzS. For example, stored at 1000 ms with now at 5000 ms and
     * a threshold of 3000 gives 4000 > 3000, which is true.
     */
    public final boolean zze() {
        if (!zzd$1()) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        zzfj storage = ((zzge) this.val$callable).zzl;
        zzge.zzP(storage);
        return currentTimeMillis - storage.zzr.zza$1() > ((zzge) this.val$callable).zzk.zzi(null, zzeh.zzS);
    }

    /**
     * Chooses a logger from the zzeu by level i. For levels 2 and 5, z picks one logger; otherwise
     * z2 picks a second, and the third is used when neither is set. Levels 1 and 4 each have their
     * own logger, and every other level shares zzj.
     */
    public final void zza(int i, String str, List list, boolean z, boolean z2) {
        zzes logger;
        if (i == 2) {
            if (z) {
                zzeu logs = ((zzge) ((zzfv) this.val$callable).mOverlayViewGroup).zzm;
                zzge.zzR(logs);
                logger = logs.zze;
            } else if (!z2) {
                zzeu logs = ((zzge) ((zzfv) this.val$callable).mOverlayViewGroup).zzm;
                zzge.zzR(logs);
                logger = logs.zzf;
            } else {
                zzeu logs = ((zzge) ((zzfv) this.val$callable).mOverlayViewGroup).zzm;
                zzge.zzR(logs);
                logger = logs.zzd;
            }
        } else if (i == 1) {
            zzeu logs = ((zzge) ((zzfv) this.val$callable).mOverlayViewGroup).zzm;
            zzge.zzR(logs);
            logger = logs.zzk;
        } else if (i == 4) {
            zzeu logs = ((zzge) ((zzfv) this.val$callable).mOverlayViewGroup).zzm;
            zzge.zzR(logs);
            logger = logs.zzl;
        } else if (i != 5) {
            zzeu logs = ((zzge) ((zzfv) this.val$callable).mOverlayViewGroup).zzm;
            zzge.zzR(logs);
            logger = logs.zzj;
        } else if (z) {
            zzeu logs = ((zzge) ((zzfv) this.val$callable).mOverlayViewGroup).zzm;
            zzge.zzR(logs);
            logger = logs.zzh;
        } else if (!z2) {
            zzeu logs = ((zzge) ((zzfv) this.val$callable).mOverlayViewGroup).zzm;
            zzge.zzR(logs);
            logger = logs.zzi;
        } else {
            zzeu logs = ((zzge) ((zzfv) this.val$callable).mOverlayViewGroup).zzm;
            zzge.zzR(logs);
            logger = logs.zzg;
        }
        // The message goes with up to three list items, using the overload that matches their
        // count. Any other size, including zero or more than three, logs only the message, and
        // extra items are dropped.
        int size = list.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    logger.zza(str);
                    return;
                }
                logger.zzd(str, list.get(0), list.get(1), list.get(2));
                return;
            }
            logger.zzc(list.get(0), list.get(1), str);
            return;
        }
        logger.zzb(list.get(0), str);
    }

    /**
     * Logs and stores the Location captured at construction as LocationController's last location;
     * the listener argument is not read.
     */
    @Override // com.google.android.gms.common.api.internal.ListenerHolder$Notifier
    public final void notifyListener(Object obj) {
        Location location = (Location) this.val$callable;
        OneSignal.Log(OneSignal$LOG_LEVEL.DEBUG, "GMSLocationController onLocationChanged: " + location, null);
        LocationController.lastLocation = location;
    }

    /**
     * Adds the system-window insets to the padding record, then applies it. The bottom inset
     * always goes to zzd. In right-to-left layout the right inset goes to the start side zza and
     * the left inset to the end side zzc; left-to-right is the reverse. For example, LTR with left
     * 10 and right 20 adds 10 to zza and 20 to zzc.
     */
    @Override // com.google.android.material.internal.ViewUtils$OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, zzq padding) {
        boolean z;
        padding.zzd += windowInsetsCompat.getSystemWindowInsetBottom();
        if (ViewCompat$Api17Impl.getLayoutDirection(view) == 1) {
            z = true;
        } else {
            z = false;
        }
        int systemWindowInsetLeft = windowInsetsCompat.getSystemWindowInsetLeft();
        int systemWindowInsetRight = windowInsetsCompat.getSystemWindowInsetRight();
        padding.zza += z ? systemWindowInsetRight : systemWindowInsetLeft;
        int i = padding.zzc;
        // systemWindowInsetLeft is reused here to hold the end-side inset for the zzc update.
        if (!z) {
            systemWindowInsetLeft = systemWindowInsetRight;
        }
        padding.zzc = i + systemWindowInsetLeft;
        ViewCompat$Api17Impl.setPaddingRelative(view, padding.zza, padding.zzb, padding.zzc, padding.zzd);
        return windowInsetsCompat;
    }

    /**
     * Reports the cancelled load to the manifest event dispatcher with its headers, type, timings
     * and bytes read; nothing else changes.
     */
    @Override // com.google.android.exoplayer2.upstream.Loader$Callback
    public final void onLoadCanceled(Loader$Loadable loader$Loadable, long j, long j2, boolean z) {
        ParsingLoadable parsingLoadable = (ParsingLoadable) loader$Loadable;
        zzfu eventDispatcher = ((DashMediaSource) this.val$callable).manifestEventDispatcher;
        DataSpec dataSpec = parsingLoadable.dataSpec;
        StatsDataSource statsDataSource = parsingLoadable.dataSource;
        Uri lastOpenedUri = statsDataSource.lastOpenedUri;
        eventDispatcher.loadCanceled(statsDataSource.lastResponseHeaders, parsingLoadable.type, j, j2, statsDataSource.bytesRead);
    }

    /**
     * After reporting completion, stores a clock offset and reprocesses the manifest.
     */
    @Override // com.google.android.exoplayer2.upstream.Loader$Callback
    public final void onLoadCompleted(Loader$Loadable loader$Loadable, long j, long j2) {
        ParsingLoadable parsingLoadable = (ParsingLoadable) loader$Loadable;
        DashMediaSource dashMediaSource = (DashMediaSource) this.val$callable;
        zzfu eventDispatcher = dashMediaSource.manifestEventDispatcher;
        DataSpec dataSpec = parsingLoadable.dataSpec;
        StatsDataSource statsDataSource = parsingLoadable.dataSource;
        Uri lastOpenedUri = statsDataSource.lastOpenedUri;
        eventDispatcher.loadCompleted(statsDataSource.lastResponseHeaders, parsingLoadable.type, j, j2, statsDataSource.bytesRead);
        // The offset is the loaded time minus j. For example, a result of 10000 with j of 9400
        // gives 600.
        dashMediaSource.elapsedRealtimeOffsetMs = ((Long) parsingLoadable.result).longValue() - j;
        dashMediaSource.processManifest(true);
    }

    /**
     * A failed timing load is reported and logged but not retried: the manifest is still
     * processed, and Loader.DONT_RETRY is returned.
     */
    @Override // com.google.android.exoplayer2.upstream.Loader$Callback
    public final zzxn onLoadError(Loader$Loadable loader$Loadable, long j, long j2, IOException iOException, int i) {
        ParsingLoadable parsingLoadable = (ParsingLoadable) loader$Loadable;
        DashMediaSource dashMediaSource = (DashMediaSource) this.val$callable;
        zzfu eventDispatcher = dashMediaSource.manifestEventDispatcher;
        DataSpec dataSpec = parsingLoadable.dataSpec;
        StatsDataSource statsDataSource = parsingLoadable.dataSource;
        Uri lastOpenedUri = statsDataSource.lastOpenedUri;
        eventDispatcher.loadError(statsDataSource.lastResponseHeaders, parsingLoadable.type, j, j2, statsDataSource.bytesRead, iOException, true);
        Log.e("DashMediaSource", "Failed to resolve UtcTiming element.", iOException);
        dashMediaSource.processManifest(true);
        return Loader.DONT_RETRY;
    }

    /**
     * Role 8 closes the view's drawer only when it is open and its lock mode is not 2. Role 9
     * moves the pager forward one page when user input is enabled, yet always reports the action
     * handled. Every other role slides a dismissible view off by its full width, hides it and
     * notifies the dismiss listener.
     */
    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view) {
        int i = this.$r8$classId;
        boolean handled = false;
        switch (i) {
            case 8:
                if (DrawerLayout.isDrawerOpen(view) && ((DrawerLayout) this.val$callable).getDrawerLockMode(view) != 2) {
                    ((DrawerLayout) this.val$callable).closeDrawer(view);
                    handled = true;
                }
                return handled;
            case 9:
                ViewPager2 pager = (ViewPager2) view;
                ViewPager2$PageAwareAccessibilityProvider pageAwareAccessibilityProvider = (ViewPager2$PageAwareAccessibilityProvider) this.val$callable;
                int nextItem = pager.getCurrentItem() + 1;
                ViewPager2 viewPager2 = pageAwareAccessibilityProvider.this$0;
                if (viewPager2.mUserInputEnabled) {
                    viewPager2.setCurrentItemInternal(nextItem);
                }
                return true;
            default:
                if (((SwipeDismissBehavior) this.val$callable).canSwipeDismissView(view)) {
                    boolean rtl = ViewCompat$Api17Impl.getLayoutDirection(view) == 1;
                    int swipeDirection = ((SwipeDismissBehavior) this.val$callable).swipeDirection;
                    // The view goes left for direction 0 in RTL or direction 1 in LTR, and right
                    // otherwise. For example, direction 0 in LTR with a width of 300 offsets the
                    // view by +300.
                    boolean dismissToLeft = (swipeDirection == 0 && rtl) || (swipeDirection == 1 && !rtl);
                    int width = view.getWidth();
                    view.offsetLeftAndRight(dismissToLeft ? -width : width);
                    view.setAlpha(0.0f);
                    SwipeDismissBehavior$OnDismissListener swipeDismissBehavior$OnDismissListener = ((SwipeDismissBehavior) this.val$callable).listener;
                    if (swipeDismissBehavior$OnDismissListener != null) {
                        ((BaseTransientBottomBar$9) swipeDismissBehavior$OnDismissListener).onDismiss(view);
                    }
                    handled = true;
                }
                return handled;
        }
    }

    /**
     * Passes the position on to every child loader, in array order.
     */
    @Override // com.google.android.exoplayer2.source.SequenceableLoader
    public final void reevaluateBuffer(long j) {
        for (SequenceableLoader sequenceableLoader : (SequenceableLoader[]) this.val$callable) {
            sequenceableLoader.reevaluateBuffer(j);
        }
    }

    /**
     * Matches by identity, so an equal but different listener object is not removed, while a
     * listener registered more than once is removed from every entry. Each entry is marked
     * released before removal. Removing during iteration is allowed because the iterator works on
     * a snapshot.
     */
    public final void removeListener(Object obj) {
        for (EventDispatcher$HandlerAndListener eventDispatcher$HandlerAndListener : (CopyOnWriteArrayList<EventDispatcher$HandlerAndListener>) this.val$callable) {
            if (eventDispatcher$HandlerAndListener.listener == obj) {
                eventDispatcher$HandlerAndListener.released = true;
                ((CopyOnWriteArrayList) this.val$callable).remove(eventDispatcher$HandlerAndListener);
            }
        }
    }

    /**
     * Boxes f and stores it at column i2 of row i, overwriting any earlier value.
     */
    public final void set(int i, float f, int i2) {
        ((Float[]) ((IntStack[]) this.val$callable)[i].slots)[i2] = Float.valueOf(f);
    }

    /**
     * Wraps the exception as a failure and completes the future only if the compare-and-set from
     * null succeeds. A second call, or a call after a result was set, therefore does nothing.
     */
    public final void setException(Exception exc) {
        DelegatingScheduledFuture delegatingScheduledFuture = (DelegatingScheduledFuture) this.val$callable;
        AbstractResolvableFuture$Failure failure = new AbstractResolvableFuture$Failure(exc);
        if (AbstractResolvableFuture.ATOMIC_HELPER.casValue(delegatingScheduledFuture, null, failure)) {
            AbstractResolvableFuture.complete(delegatingScheduledFuture);
        }
    }

    /**
     * Emits the callable's result as the single success value. EmptyResultSetException goes
     * through tryOnError, which does not deliver it if the emitter is already disposed. Any other
     * exception escapes subscribe.
     */
    @Override // io.reactivex.SingleOnSubscribe
    public final void subscribe(MaybeCreate$Emitter maybeCreate$Emitter) throws Exception {
        try {
            maybeCreate$Emitter.onSuccess(((Callable) this.val$callable).call());
        } catch (EmptyResultSetException e) {
            maybeCreate$Emitter.tryOnError(e);
        }
    }

    /**
     * Forwards the call to the evaluator's remote proxy and always returns null; a RemoteException
     * is only logged.
     */
    @Override // com.google.android.gms.internal.gtm.zznh
    public final Object zza(String str, HashMap hashMap) {
        try {
            ((zzic) this.val$callable).zze.zzc(str, hashMap);
        } catch (RemoteException e) {
            _ByteString.zza("Error calling customEvaluator proxy:".concat(String.valueOf(e.getMessage())));
        }
        return null;
    }

    /**
     * Task success callback: it only logs, and ignores the result.
     */
    @Override
    public final void zzb(Object obj) {
        zze.zze("Initialized webview successfully for SDKCore.");
    }

    /**
     * True once a positive timestamp has been stored in zzr; a stored value of 0 or less counts as
     * unset.
     */
    public final boolean zzd$1() {
        zzfj storage = ((zzge) this.val$callable).zzl;
        zzge.zzP(storage);
        return storage.zzr.zza$1() > 0L;
    }

    /**
     * Unless zzJ returns true, builds a URI string with path str (or "auto" when str is empty) and
     * one query parameter per bundle key. That string and the current time are then stored. An
     * empty bundle stores nothing. For example, path "" with a=1 gives "auto?a=1".
     */
    public final void zza(Bundle bundle, String str) {
        String str2;
        zzgb worker = ((zzge) this.val$callable).zzn;
        zzge.zzR(worker);
        worker.zzg();
        if (!((zzge) this.val$callable).zzJ()) {
            if (bundle.isEmpty()) {
                str2 = null;
            } else {
                if (true == str.isEmpty()) {
                    str = "auto";
                }
                Uri.Builder builder = new Uri.Builder();
                builder.path(str);
                for (String str3 : bundle.keySet()) {
                    builder.appendQueryParameter(str3, bundle.getString(str3));
                }
                str2 = builder.build().toString();
            }
            if (!TextUtils.isEmpty(str2)) {
                zzfj storage = ((zzge) this.val$callable).zzl;
                zzge.zzP(storage);
                storage.zzq.zzb(str2);
                zzfj storage2 = ((zzge) this.val$callable).zzl;
                zzge.zzP(storage2);
                storage2.zzr.zzb(System.currentTimeMillis());
            }
        }
    }

    /**
     * Stores a non-empty event string on the y instance unless the zzjH flag is on, then maps the
     * event code to one of the named calls below.
     */
    public final void zza(zzfme event) {
        y handler = (y) this.val$callable;
        String value = event.zzb;
        if (!TextUtils.isEmpty(value)) {
            zzbar flag = zzbbf.zzjH;
            if (!(Boolean) zzba.zza.zzd.zzb(flag)) {
                handler.a_3 = value;
            }
        }
        int code = event.zza;
        // Three codes each send their own named call, 8157 resets three fields, and 8160 to 8162
        // share one call with the code under "error". Any other code is ignored.
        switch (code) {
            case 8152:
                handler.zze("onLMDOverlayOpened", new HashMap<>());
                break;
            case 8153:
                handler.zze("onLMDOverlayClicked", new HashMap<>());
                break;
            case 8155:
                handler.zze("onLMDOverlayClose", new HashMap<>());
                break;
            case 8157:
                handler.a_3 = null;
                handler.d = null;
                handler.c = false;
                break;
            case 8160:
            case 8161:
            case 8162:
                HashMap map = new HashMap<>();
                map.put("error", String.valueOf(code));
                handler.zze("onLMDOverlayFailedToOpen", map);
                break;
            default:
                break;
        }
    }

    /**
     * Failure callback: it reports the throwable under the named tag, records an "sgf" event with
     * the message as its reason, and logs it.
     */
    @Override
    public final void zza(Throwable e) {
        zzt.zza.zzh.zzu("SignalGeneratorImpl.initializeWebViewForSignalCollection", e);
        zzaa generator = (zzaa) this.val$callable;
        CloseableKt.zzc(generator.zzr, generator.zzj_2, "sgf", new Pair("sgf_reason", e.getMessage()));
        zze.zzh("Failed to initialize webview for loading SDKCore. ", e);
    }

    /**
     * Returns the row itself, so changes made through it show up in get.
     */
    public final IntStack getRow(int i) {
        return ((IntStack[]) this.val$callable)[i];
    }

    /**
     * Cancellation, failure and success each count the latch down, so a waiting thread wakes
     * whatever the task's outcome.
     */
    @Override // com.google.android.gms.tasks.OnCanceledListener
    public final void onCanceled() {
        ((CountDownLatch) this.val$callable).countDown();
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.val$callable).countDown();
    }

    @Override // com.google.android.gms.common.api.internal.ListenerHolder$Notifier
    public final void onNotifyListenerFailed() {
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        ((CountDownLatch) this.val$callable).countDown();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
