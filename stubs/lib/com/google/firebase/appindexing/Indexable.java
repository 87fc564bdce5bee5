// Stand-in for firebase-appindexing (not served): one piece of content the app offers to on-device search.
package com.google.firebase.appindexing;

public final class Indexable {
  private final String name;
  private final String url;

  public Indexable(String name, String url) {
    this.name = name;
    this.url = url;
  }

  public String getUrl() {
    return url;
  }
}
