/*
 * Immutable Update value holding a date and content text. Instances come from the nested Builder,
 * whose setters reject null and whose build() checks both properties before calling the private
 * constructor.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import org.joda.time.DateTime;

final class AutoValue_Update extends Update {

  private final DateTime date;
  private final String content;

  private AutoValue_Update(
      final DateTime date,
      final String content) {
    this.date = date;
    this.content = content;
  }

  @Override
  public DateTime getDate() {
    return date;
  }

  @Override
  public String getContent() {
    return content;
  }

  @Override
  public String toString() {
    return "Update{"
        + "date=" + date + ", "
        + "content=" + content
        + "}";
  }

  /**
   * Accepts any Update implementation, not just this class, and compares date and content by
   * value; neither field can be null because build() refuses to construct without them.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Update) {
      final Update that = (Update) o;
      return this.date.equals(that.getDate())
          && this.content.equals(that.getContent());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 then XORs in the field hash, letting
    // int overflow wrap, so the order of the fields affects the result.
    int h = 1;
    h *= 1000003;
    h ^= date.hashCode();
    h *= 1000003;
    h ^= content.hashCode();
    return h;
  }

  static final class Builder extends Update.Builder {
    private DateTime date;
    private String content;

    Builder() {
    }

    @Override
    public Update.Builder setDate(DateTime date) {
      if (date == null) {
        throw new NullPointerException("Null date");
      }
      this.date = date;
      return this;
    }

    @Override
    public Update.Builder setContent(String content) {
      if (content == null) {
        throw new NullPointerException("Null content");
      }
      this.content = content;
      return this;
    }

    @Override
    public Update build() {
      // Collects the names of every unset property so one exception reports them all; for example,
      // with both unset the message is "Missing required properties: date content".
      String missing = "";
      if (date == null) {
        missing += " date";
      }
      if (content == null) {
        missing += " content";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Update(
          this.date,
          this.content);
    }
  }

}
