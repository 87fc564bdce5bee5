/*
 * Runnable whose behavior depends on classId. Id 0 only raises the running thread's priority. Any
 * other id runs a full background sync. The sync resets the next scheduled sync time and stops at
 * once if there is no user ID. Otherwise it reloads push, email and SMS user state, waits for one
 * location result, syncs all three, and may send unsent focus time before calling stopSync.
 * Subclasses supply stopSync.
 */
package com.onesignal;

import java.util.concurrent.ArrayBlockingQueue;

import kotlin.UnsignedKt;

public abstract class BackgroundRunnable implements Runnable {

   public final int classId;

  public BackgroundRunnable(int id)
  {
    classId = id;
  }
  public abstract void stopSync();


  public void run() {
    switch (classId) {
      case 0:
        // raise the running thread to the highest priority
        Thread thread = Thread.currentThread();
        UnsignedKt.checkNotNullExpressionValue(thread, "Thread.currentThread()");
        // 10 is Thread.MAX_PRIORITY.
        thread.setPriority(10);
        break;
      default:
      synchronized (OSBackgroundSync.LOCK) {
        // The reset is made while holding OSBackgroundSync.LOCK, so it does not interleave with
        // other code synchronized on that lock.
        OSSyncService.getInstance().nextScheduledSyncTimeMs = 0L;
      }

      // With no user ID there is nothing to sync, so the run ends after stopSync.
      if (OneSignal.getUserId() == null)
        stopSync();
      else {
        // The app ID is restored from saved storage before the user states are set up.
        OneSignal.appId = OneSignal.getSavedAppId();
        OneSignalStateSynchronizer .getPushStateSynchronizer().initUserState();
        OneSignalStateSynchronizer.getEmailStateSynchronizer().initUserState();
        OneSignalStateSynchronizer.getSMSStateSynchronizer().initUserState();

        try {
          // wait for a single location result before syncing
          ArrayBlockingQueue abq = new ArrayBlockingQueue(1);
          // The queue holds one element and goes to the location handler; take below blocks until
          // an element arrives.
          OSSyncService$SyncRunnable$1 locationHandler = new OSSyncService$SyncRunnable$1(abq);
          LocationController.getLocation(OneSignal.appContext, false, false, locationHandler);
          // Blocks this thread; a result that is not a LocationPoint leaves the stored location
          // unchanged.
          Object result = abq.take();
          if (result instanceof LocationController$LocationPoint) {
            OneSignalStateSynchronizer.updateLocation((LocationController$LocationPoint) result);
          }
        } catch (InterruptedException e) {
          e.printStackTrace();
        }

        OneSignalStateSynchronizer.getPushStateSynchronizer().syncUserState(true);
        OneSignalStateSynchronizer.getEmailStateSynchronizer().syncUserState(true);
        OneSignalStateSynchronizer.getSMSStateSynchronizer().syncUserState(true);

        OSSessionManager focusTimeController = OneSignal.getFocusTimeController();

        // Focus time is sent only in the background and only once unsent active time reaches
        // MIN_ON_FOCUS_TIME_SEC.
        if (!OneSignal.inForeground) {
          FocusTimeController$FocusTimeProcessorBase fb =
              ((InAppMessageView$3) focusTimeController.sessionListener).getTimeProcessorSaved();
          if (fb.getUnsentActiveTime() >= fb.MIN_ON_FOCUS_TIME_SEC)
            fb.syncOnFocusTime();
        }

        // Both paths of the sync branch end with stopSync.
        stopSync();
      }
   break;
  }
  }
}
