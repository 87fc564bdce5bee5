/*
 * Immutable text entry with a date. create builds one in a single call from a date and content,
 * the same as chaining the two builder setters.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import com.google.auto.value.AutoValue;

import org.joda.time.DateTime;

@AutoValue
public abstract class Update {
    /**
     * Shorthand for builder().setDate(date).setContent(content).build().
     */
    public static Update create(DateTime date, String content) {
        return Update.builder().setDate(date).setContent(content).build();
    }

    public abstract DateTime getDate();
    public abstract String getContent();

    public static Builder builder() {
        return new AutoValue_Update.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setDate(DateTime date);
        public abstract Builder setContent(String content);
        public abstract Update build();
    }
}
