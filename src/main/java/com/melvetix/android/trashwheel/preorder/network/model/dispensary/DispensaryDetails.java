/*
 * Full dispensary profile: description, contact and social links, license, approval flag, ratings,
 * tags, services and updates. It also holds deals, photos, map markers, address with primary
 * coordinates, a per-day schedule, time zone, follower count and a reservation switch.
 */
package com.melvetix.android.trashwheel.preorder.network.model.dispensary;

import com.melvetix.android.vnext.api.models.DaySchedule;
import com.melvetix.android.vnext.api.models.PhoneNumber;

import java.util.List;

import org.joda.time.DateTime;

public class DispensaryDetails {
    public long id;
    public String name;
    public String slug;
    public String tagLine;
    public String description;
    public String website;
    public String logoUrl;
    public String coverPhotoUrl;
    public String licenseNumber;
    public boolean isApproved;
    public List<String> flags;
    public Ratings ratings;
    public String pinterestUrl;
    public String tumblrUrl;
    public String instagramUrl;
    public List<String> tags;
    /**
     * Hours as a single string, held apart from the structured schedule list below.
     */
    public String hours;
    public List<String> services;
    public DateTime created;
    public DateTime lastModified;
    public String email;
    public List<UpdateNao> updates;
    public int tier;
    public DateTime lastMenuUpdate;
    public List<DealNao> deals;
    public List<String> photos;
    public PhoneNumber phone;
    public List<MapMarkerLocation> mapMarkerLocations;
    public LocationInfo locationInfo;
    /**
     * A list of DaySchedule entries, unlike the WeekSchedule used by NearbyDispensary and
     * Schedule.
     */
    public List<DaySchedule> schedule;
    public String timeZoneId;
    public long followerCount;
    /**
     * Indicates whether this dispensary accepts reservations.
     */
    public boolean hasReservationsEnabled;
}
