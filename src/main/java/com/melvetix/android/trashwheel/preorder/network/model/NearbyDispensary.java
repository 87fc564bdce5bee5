/*
 * Nearby dispensary entry holding identity, logo and cover images, and location types. It also
 * carries the star rating and review count, the weekly schedule, tier, flags and the time its menu
 * was last updated.
 */
package com.melvetix.android.trashwheel.preorder.network.model;

import com.melvetix.android.vnext.api.models.WeekSchedule;

import java.util.List;

import org.joda.time.DateTime;

public class NearbyDispensary {

    public long id;
    public String slug;
    public String name;

    public String tagline;

    public String logoImage;

    public String coverImage;

    public List<String> locationType;
    public double starRating;
    public WeekSchedule schedule;
    public int numberOfReviews;
    public int tier;
    public List<String> flags;

    public DateTime lastMenuUpdate;
}
