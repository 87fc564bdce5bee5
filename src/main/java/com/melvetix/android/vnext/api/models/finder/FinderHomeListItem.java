/*
 * Builds finder list rows only through four static factories. Each factory fixes the row's type,
 * location and location type and fills just the payload fields that type uses, leaving the others
 * null. For list diffing, getIdentifier says which rows are the same row, and visuallyEquivalentTo
 * says whether a row must be redrawn by comparing its type, location, location type and every
 * payload.
 */
package com.melvetix.android.vnext.api.models.finder;

import com.google.android.gms.maps.model.LatLng;
import com.melvetix.android.vnext.api.models.LocationType;
import com.melvetix.android.vnext.api.requests.BoundingBox;
import com.melvetix.android.vnext.support.diffutils.Diffable;

import java.util.List;

/**
 * One row of the finder home list: the featured pager, the nearby locations, the map, or a nearby
 * deal, each for the location the list was loaded at.
 */
public class FinderHomeListItem implements Diffable {

    public enum Type {
        FEATURED_COLLECTIONS, NEARBY_LOCATIONS, MAP, NEARBY_DEAL;

        /**
         * Maps a stored ordinal back to its constant, for example 2 to MAP. An ordinal outside 0
         * to 3 throws ArrayIndexOutOfBoundsException, and reordering the constants changes the
         * mapping.
         */
        public static Type fromOrdinal(int ordinal) {
            return values()[ordinal];
        }
    }

    private final Type type;
    private final LatLng myLocation;
    private final LocationType locationType;
    /**
     * The four payload fields are not final because the factories set them after the private
     * constructor returns.
     */
    private List<FeaturedCollectionPagerItem> featuredCollections;
    private List<NearestLocation> nearestLocations;
    private BoundingBox mapBounds;
    private NearbyDeal nearbyDeal;

    private FinderHomeListItem(Type type, LatLng myLocation, LocationType locationType) {
        this.type = type;
        this.myLocation = myLocation;
        this.locationType = locationType;
    }

    public static FinderHomeListItem fromFeaturedCollectionList(LatLng myLocation, List<FeaturedCollectionPagerItem> items, LocationType locationType) {
        FinderHomeListItem item = new FinderHomeListItem(Type.FEATURED_COLLECTIONS, myLocation, locationType);
        item.featuredCollections = items;
        return item;
    }

    public static FinderHomeListItem fromNearestLocationsList(LatLng myLocation, List<NearestLocation> locations, LocationType locationType) {
        FinderHomeListItem item = new FinderHomeListItem(Type.NEARBY_LOCATIONS, myLocation, locationType);
        item.nearestLocations = locations;
        return item;
    }

    /**
     * The map row carries both its bounds and the nearby locations, so it holds two payloads where
     * the other rows hold one.
     */
    public static FinderHomeListItem fromMapLocation(LatLng myLocation, BoundingBox mapBounds, List<NearestLocation> locations, LocationType locationType) {
        FinderHomeListItem item = new FinderHomeListItem(Type.MAP, myLocation, locationType);
        item.mapBounds = mapBounds;
        item.nearestLocations = locations;
        return item;
    }

    public static FinderHomeListItem fromNearbyDeal(LatLng myLocation, NearbyDeal deal, LocationType locationType) {
        FinderHomeListItem item = new FinderHomeListItem(Type.NEARBY_DEAL, myLocation, locationType);
        item.nearbyDeal = deal;
        return item;
    }

    public Type getType() { return type; }
    public LatLng getMyLocation() { return myLocation; }
    public LocationType getLocationType() { return locationType; }
    public List<FeaturedCollectionPagerItem> getFeaturedCollections() { return featuredCollections; }
    public List<NearestLocation> getNearestLocations() { return nearestLocations; }
    public BoundingBox getMapBounds() { return mapBounds; }
    public NearbyDeal getNearbyDeal() { return nearbyDeal; }

    /** A row of each fixed type stands once; a deal row is the deal's. */
    @Override
    public Object getIdentifier() {
        // A deal row whose deal is null falls back to the NEARBY_DEAL constant, so all such rows
        // share one identity.
        return type == Type.NEARBY_DEAL && nearbyDeal != null ? nearbyDeal.getIdentifier() : type;
    }

    @Override
    public boolean visuallyEquivalentTo(Diffable other) {
        if (!(other instanceof FinderHomeListItem)) return false;
        FinderHomeListItem that = (FinderHomeListItem) other;
        // Featured pages and map bounds are compared with equals, nearby locations row by row with
        // sameRows, and the deal through its own visual check.
        return type == that.type
                && eq(myLocation, that.myLocation) && locationType == that.locationType
                && eq(featuredCollections, that.featuredCollections)
                && sameRows(nearestLocations, that.nearestLocations)
                && eq(mapBounds, that.mapBounds)
                && (nearbyDeal == null ? that.nearbyDeal == null : nearbyDeal.visuallyEquivalentTo(that.nearbyDeal));
    }

    private static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static boolean sameRows(List<?> a, List<?> b) {
        // Two nulls match and one null does not. After that, the lists must have equal sizes and
        // match at every index, so the same rows in a different order count as different.
        if (a == null || b == null) return a == b;
        if (a.size() != b.size()) return false;
        for (int i = 0; i < a.size(); i++) {
            Object x = a.get(i);
            Object y = b.get(i);
            // Diffable elements are compared visually; other elements, or a Diffable paired with a
            // non-Diffable, fall back to a null-safe equals.
            if (x instanceof Diffable && y instanceof Diffable) {
                if (!((Diffable) x).visuallyEquivalentTo((Diffable) y)) return false;
            } else if (!eq(x, y)) {
                return false;
            }
        }
        return true;
    }
}
