/*
 * Immutable event carrying a followed item's type, numeric id and new follow state; both
 * predicates compare type by null-safe string equality.
 */
package com.melvetix.android.events.following;

public class FollowingStatusChanged {

    public final String type;
    public final int id;
    public final boolean following;

    public FollowingStatusChanged(String type, int id, boolean following) {
        this.type = type;
        this.id = id;
        this.following = following;
    }

    public boolean islocation() {
        return "store".equals(type);
    }

    public boolean isUser() {
        return "user".equals(type);
    }
}
