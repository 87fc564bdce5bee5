// Stand-in for firebase-appindexing (not served): the on-device index, kept in memory by link.
package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseAppIndex {
  private static final FirebaseAppIndex INSTANCE = new FirebaseAppIndex();

  /**
   * Entries stay in this process's memory; nothing reaches device search.
   */
  private final Map<String, Indexable> index = Collections.synchronizedMap(new LinkedHashMap<>());

  public static FirebaseAppIndex getInstance() {
    return INSTANCE;
  }

  public Task<Void> update(Indexable... indexables) {
    for (Indexable indexable : indexables) {
      index.put(indexable.getUrl(), indexable);
    }
    return Tasks.forResult(null);
  }

  public Task<Void> remove(String... urls) {
    for (String url : urls) {
      index.remove(url);
    }
    return Tasks.forResult(null);
  }

  public Task<Void> removeAll() {
    index.clear();
    return Tasks.forResult(null);
  }
}
