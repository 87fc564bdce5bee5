/*
 * Immutable dispensary profile combining listing text, location, contact details, rating and
 * follower counts, schedule, tier, flags, deals and its Menu. builder() presets every required
 * property except updates and deals, so a bare build() works, and that is how NONE is made. The
 * shouldShow methods decide whether a profile section appears, based on FeatureTier and on whether
 * there is content to show. build() wraps photos in an unmodifiable view before handing off to
 * autoBuild().
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.melvetix.android.trashwheel.common.ImmutableList;
import com.melvetix.android.utils.StringUtils;
import com.melvetix.android.vnext.api.models.PhoneNumber;
import com.melvetix.android.vnext.api.models.WeekSchedule;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

@AutoValue
public abstract class Dispensary {

  /**
   * Id that builder() assigns by default; isFullDispensary treats a dispensary with this id as not
   * a real one.
   */
  public static final long NO_DISPENSARY_ID = -1L;

  /**
   * Built from builder() defaults alone, so it has id -1, empty strings and Menu.NONE;
   * isFullDispensary recognises it by identity.
   */
  public static Dispensary NONE = Dispensary.builder().build();

  private static final String EMPTY_ABOUT = "";

  public abstract long getId();

  public abstract String getSlug();

  public abstract String getName();

  public abstract String getTagLine();

  public abstract String getAbout();

  public abstract String getCoverPhoto();

  public abstract String getLogo();

  public abstract boolean isFollowed();

  public abstract double getRatingValue();

  public abstract long getRatingCount();

  public abstract long getFollowerCount();

  public abstract ImmutableList<Update> getUpdates();

  @Nullable
  public abstract String getAddress1();

  @Nullable
  public abstract String getAddress2();

  @Nullable
  public abstract String getCity();

  @Nullable
  public abstract String getState();

  @Nullable
  public abstract String getZip();

  public abstract Double getLatitude();

  public abstract Double getLongitude();

  @Nullable
  public abstract PhoneNumber getPhone();

  @Nullable
  public abstract String getWebsite();

  @Nullable
  public abstract String getEmail();

  @Nullable
  public abstract DateTime getJoinedDate();

  public abstract DateTime getLastMenuUpdate();

  public abstract List<String> getPhotos();

  public abstract WeekSchedule getWeekSchedule();

  public abstract List<String> getServices();

  public abstract FeatureTier getFeatureTier();

  public abstract ImmutableList<DispensaryFlag> getFlags();

  public abstract ImmutableList<Deal> getDeals();

  public abstract boolean isReservationsEnabled();

  public abstract Menu getMenu();

  public abstract String getLicenseId();

  public abstract Builder toBuilder();

  public static Builder builder() {
    // Defaults every property that lacks @Nullable except updates and deals, which addUpdate and
    // addDeal fill through their list builders. DateTime.now() is evaluated on each call, so NONE
    // carries the time the class was initialised.
    return new AutoValue_Dispensary.Builder()
        .setAbout(EMPTY_ABOUT)
        .setTagLine("")
        .setFollowed(false)
        .setReservationsEnabled(false)
        .setId(NO_DISPENSARY_ID)
        .setSlug("")
        .setName("")
        .setCoverPhoto("")
        .setLogo("")
        .setRatingValue(0.0D)
        .setRatingCount(0L)
        .setLatitude(0.0D)
        .setLongitude(0.0D)
        .setLastMenuUpdate(DateTime.now())
        .setPhotos(Collections.<String>emptyList())
        .setWeekSchedule(new WeekSchedule())
        .setFollowerCount(0L)
        .setServices(Collections.<String>emptyList())
        .setFeatureTier(FeatureTier.UNKNOWN)
        .setFlags(ImmutableList.<DispensaryFlag>empty())
        .setMenu(Menu.NONE)
        .setLicenseId("");
  }

  /**
   * Returns false for null. The NONE check is by identity only, so a separate builder().build()
   * result is caught instead by its id of -1. A real id with an empty product list also returns
   * false.
   */
  public static boolean isFullDispensary(Dispensary dispensary) {
    return dispensary != null && dispensary != Dispensary.NONE
        && dispensary.getId() != Dispensary.NO_DISPENSARY_ID
        && !dispensary.getMenu().getProductList().isEmpty();
  }

  public boolean shouldShowHours() {
    // INFO hides hours whatever the schedule; every other tier, UNKNOWN included, shows them once
    // hasAtLeastOneOpenDay() is true.
    return getFeatureTier() != FeatureTier.INFO && getWeekSchedule().hasAtLeastOneOpenDay();
  }

  public boolean shouldShowPhotos() {
    return getFeatureTier() != FeatureTier.INFO && !getPhotos().isEmpty();
  }

  public boolean shouldShowAbout() {
    return getFeatureTier() != FeatureTier.INFO && StringUtils.isNotBlank(getAbout());
  }

  public boolean shouldShowTagline() {
    // Stricter than the other checks: only PRO shows a tagline, so a PREMIUM dispensary with a
    // non-blank tagline returns false.
    return getFeatureTier() == FeatureTier.PRO && StringUtils.isNotBlank(getTagLine());
  }

  public boolean shouldShowUpdates() {
    return getFeatureTier() != FeatureTier.INFO;
  }

  public boolean requiresMedicalIDNotice() {
    return isMedicalState();
  }

  private boolean isMedicalState() {
    // Matches three states, each given as a two-letter code or a full name, ignoring case but not
    // surrounding spaces: "maryland" matches but "MD " does not. A state that fails the isNotBlank
    // check returns false.
    if (StringUtils.isNotBlank(getState())) {
      return getState().equalsIgnoreCase("AZ")
          || getState().equalsIgnoreCase("arizona")
          || getState().equalsIgnoreCase("MA")
          || getState().equalsIgnoreCase("massachusetts")
          || getState().equalsIgnoreCase("MD")
          || getState().equalsIgnoreCase("maryland");

    }
    return false;
  }

  @AutoValue.Builder
  public static abstract class Builder {

    public abstract Builder setId(long id);

    public abstract Builder setSlug(String slug);

    public abstract Builder setName(String name);

    public abstract Builder setTagLine(String tagLine);

    public abstract Builder setAbout(String about);

    public abstract Builder setCoverPhoto(String coverPhoto);

    public abstract Builder setLogo(String logo);

    public abstract Builder setFollowed(boolean followed);

    public abstract Builder setRatingValue(double ratingValue);

    public abstract Builder setRatingCount(long ratingCount);

    public abstract Builder setFollowerCount(long followerCount);

    public abstract Builder setAddress1(String address);

    public abstract Builder setAddress2(String address);

    public abstract Builder setCity(String city);

    public abstract Builder setState(String state);

    public abstract Builder setZip(String zip);

    public abstract Builder setLatitude(Double latitude);

    public abstract Builder setLongitude(Double longitude);

    public abstract Builder setPhone(PhoneNumber phone);

    public abstract Builder setWebsite(String website);

    public abstract Builder setEmail(@Nullable String email);

    public abstract Builder setJoinedDate(DateTime joinedDate);

    public abstract Builder setLastMenuUpdate(DateTime lastMenuUpdate);

    public abstract Builder setPhotos(List<String> photos);

    public abstract Builder setWeekSchedule(WeekSchedule weekSchedule);

    public abstract Builder setServices(List<String> services);

    abstract ImmutableList.Builder<Update> updatesBuilder();

    /**
     * Appends through updatesBuilder() and returns this for chaining; the builder has no plain
     * setter for updates.
     */
    public Builder addUpdate(Update update) {
      updatesBuilder().add(update);
      return this;
    }

    abstract ImmutableList.Builder<Deal> dealsBuilder();

    public Builder addDeal(Deal deal) {
      dealsBuilder().add(deal);
      return this;
    }

    public abstract Builder setReservationsEnabled(boolean reservationsEnabled);

    public abstract Builder setMenu(Menu menu);

    public abstract Builder setLicenseId(String licenseId);

    public abstract Builder setFeatureTier(FeatureTier featureTier);

    public abstract Builder setFlags(ImmutableList<DispensaryFlag> flags);

    abstract ImmutableList.Builder<DispensaryFlag> flagsBuilder();

    public Builder addFlag(DispensaryFlag flag) {
      flagsBuilder().add(flag);
      return this;
    }

    /**
     * Public entry point that post-processes photos and then delegates to autoBuild(); getPhotos()
     * reads the builder's current value, which builder() presets.
     */
    public Dispensary build() {
      // ensure the list of photos is unmodifiable
      setPhotos(Collections.unmodifiableList(getPhotos()));
      // The wrapper is a view, not a copy, so later changes to the list passed to setPhotos still
      // show through getPhotos(); each toBuilder().build() adds another wrapper.
      return autoBuild();
    }

    abstract List<String> getPhotos();

    /**
     * Package-private, so code outside the package must go through build() and cannot skip the
     * photos wrapping.
     */
    abstract Dispensary autoBuild();

  }

}
