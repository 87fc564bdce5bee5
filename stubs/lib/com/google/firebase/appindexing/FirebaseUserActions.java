// Stand-in for firebase-appindexing (not served): the user actions that are running now.
package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FirebaseUserActions {
  private static final FirebaseUserActions INSTANCE = new FirebaseUserActions();

  /**
   * Actions are only held in memory here; none is reported.
   */
  private final Set<Action> running = Collections.synchronizedSet(new LinkedHashSet<>());

  public static FirebaseUserActions getInstance() {
    return INSTANCE;
  }

  public Task<Void> start(Action action) {
    running.add(action);
    return Tasks.forResult(null);
  }

  public Task<Void> end(Action action) {
    running.remove(action);
    return Tasks.forResult(null);
  }
}
