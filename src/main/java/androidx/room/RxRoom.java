/*
 * Holds NOTHING, the shared marker object emitted when watched tables change.
 */
package androidx.room;

public abstract class RxRoom {
    public static final Object NOTHING = new Object();
}
