/*
 * Implements NativeDateTimeParser while holding one final integer class id, set once by the
 * constructor.
 */
package melvetix.mobile.networking.datetime;

public final class InstantParser implements NativeDateTimeParser {
    public final int classId;

    public InstantParser(int classId) {
        this.classId = classId;
    }

}
