package com.melvetix.android.events.finder;

import android.location.Location;

/**
 * Event carrying a map Location and an isFirstLoad flag. Unlike the other finder events, its
 * fields are public and not final, so receivers can reassign them.
 */
public class MapChangedEvent {
    public Location location;
    public boolean isFirstLoad;

    //region Constructors------------------------------------------------------------------------------------

    public MapChangedEvent(Location location, boolean isFirstLoad) {
        this.location = location;
        this.isFirstLoad = isFirstLoad;
    }

    //endregion
}
