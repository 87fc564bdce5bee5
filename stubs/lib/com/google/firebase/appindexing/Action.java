// Stand-in for firebase-appindexing (not served): a user action on a piece of content (a name and its link).
package com.google.firebase.appindexing;

public final class Action {
  private final String type;
  private final String name;
  private final String url;

  private Action(String type, String name, String url) {
    this.type = type;
    this.name = name;
    this.url = url;
  }

  public static class Builder {
    public static final String VIEW_ACTION = "ViewAction";

    private final String type;
    private String name;
    private String url;

    public Builder(String type) {
      this.type = type;
    }

    public Builder setObject(String name, String url) {
      this.name = name;
      this.url = url;
      return this;
    }

    public Action build() {
      if (name == null || url == null) {
        throw new IllegalStateException("setObject must be called before build");
      }
      return new Action(type, name, url);
    }
  }
}
