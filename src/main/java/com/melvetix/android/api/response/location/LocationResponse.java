/*
 * Defines the common view of a location that both FeaturedLocationResponse and
 * LocationDetailsResponse implement, extending Analyzable.Dispensary and Diffable.
 */
package com.melvetix.android.api.response.location;

import com.melvetix.android.vnext.api.models.WeekSchedule;
import com.melvetix.android.vnext.services.analytics.Analyzable;
import com.melvetix.android.vnext.support.diffutils.Diffable;

public interface LocationResponse extends Analyzable.Dispensary, Diffable {
    String getSlug();
    String getName();
    String getTagLine();
    Float getRating();
    int getReviewCount();
    Double getLatitude();
    Double getLongitude();
    Boolean getCanadaLP();
    Boolean getDelivery();
    String getStarImage();
    Boolean getMarquee();
    Boolean getSponsor();
    String getHeroImageUri();
    String getLogoImageUri();
    boolean isPremiumLocation();
    String getSubTitle();

    /**
     * May return null, and FeaturedLocationResponse always does, so callers need a null check.
     */
    WeekSchedule getSchedule();
    boolean isOpenToday();

    String getTag();
}
