// Stand-in for firebase-appindexing (not served): builds a plain Indexable from a name and its link.
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Indexable;

public final class Indexables {
  private Indexables() {}

  public static Indexable newSimple(String name, String url) {
    return new Indexable(name, url);
  }
}
