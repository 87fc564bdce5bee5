/*
 * Holds a Dispensary value in 33 final fields, plus a mutable Builder that assembles one. The
 * Builder gathers values through setters. Null is rejected for required reference properties and
 * allowed for the address, contact, website and joined-date ones. autoBuild then fills empty
 * defaults for the deals, updates and flags lists, reports every required property still unset in
 * one IllegalStateException, and passes the values to the private constructor. toBuilder goes the
 * other way, copying every property of an instance into a fresh Builder so a changed copy can be
 * built. equals and hashCode cover all 33 properties.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import android.support.annotation.Nullable;

import com.melvetix.android.trashwheel.common.ImmutableList;
import com.melvetix.android.vnext.api.models.PhoneNumber;
import com.melvetix.android.vnext.api.models.WeekSchedule;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Concrete Dispensary whose instances are created only through Builder.autoBuild, which has
 * already checked that every required field is non-null; equals, hashCode and toString rely on
 * that check and dereference those fields without null tests.
 */
final class AutoValue_Dispensary extends Dispensary {

  /**
   * Each field is assigned once in the constructor and returned as is by its getter; list fields
   * keep the reference they were given, so no copy is made here.
   */
  private final String name;
  private final String coverPhoto;
  private final String logo;
  private final double ratingValue;
  private final long ratingCount;
  private final Double latitude;
  private final Double longitude;
  private final DateTime lastMenuUpdate;
  private final WeekSchedule weekSchedule;
  /**
   * Fields from address1 through joinedDate are the only reference fields that may be null; every
   * other reference field has been checked non-null before construction.
   */
  private final String address1;
  private final String address2;
  private final String city;
  private final String state;
  private final String zip;
  private final String email;
  private final PhoneNumber phone;
  private final String website;
  private final DateTime joinedDate;
  private final long followerCount;
  /**
   * photos and services are plain List references, unlike deals, updates and flags, which are
   * ImmutableList and can be edited through the Builder's list builders.
   */
  private final List<String> photos;
  private final String about;
  private final ImmutableList<Deal> deals;
  private final ImmutableList<Update> updates;
  private final List<String> services;
  private final long id;
  private final String slug;
  private final FeatureTier featureTier;
  private final String tagLine;
  private final boolean reservationsEnabled;
  private final boolean followed;
  private final ImmutableList<DispensaryFlag> flags;
  private final Menu menu;
  private final String licenseId;

  /**
   * Private so that the null and completeness checks in Builder.autoBuild cannot be bypassed; the
   * parameters arrive in field-declaration order and map one to one onto the fields.
   */
  private AutoValue_Dispensary(
      final String name,
      final String coverPhoto,
      final String logo,
      final double ratingValue,
      final long ratingCount,
      final Double latitude,
      final Double longitude,
      final DateTime lastMenuUpdate,
      final WeekSchedule weekSchedule,
      final @Nullable String address1,
      final @Nullable String address2,
      final @Nullable String city,
      final @Nullable String state,
      final @Nullable String zip,
      final @Nullable String email,
      final @Nullable PhoneNumber phone,
      final @Nullable String website,
      final @Nullable DateTime joinedDate,
      final long followerCount,
      final List<String> photos,
      final String about,
      final ImmutableList<Deal> deals,
      final ImmutableList<Update> updates,
      final List<String> services,
      final long id,
      final String slug,
      final FeatureTier featureTier,
      final String tagLine,
      final boolean reservationsEnabled,
      final boolean followed,
      final ImmutableList<DispensaryFlag> flags,
      final Menu menu,
      final String licenseId) {
    this.name = name;
    this.coverPhoto = coverPhoto;
    this.logo = logo;
    this.ratingValue = ratingValue;
    this.ratingCount = ratingCount;
    this.latitude = latitude;
    this.longitude = longitude;
    this.lastMenuUpdate = lastMenuUpdate;
    this.weekSchedule = weekSchedule;
    this.address1 = address1;
    this.address2 = address2;
    this.city = city;
    this.state = state;
    this.zip = zip;
    this.email = email;
    this.phone = phone;
    this.website = website;
    this.joinedDate = joinedDate;
    this.followerCount = followerCount;
    this.photos = photos;
    this.about = about;
    this.deals = deals;
    this.updates = updates;
    this.services = services;
    this.id = id;
    this.slug = slug;
    this.featureTier = featureTier;
    this.tagLine = tagLine;
    this.reservationsEnabled = reservationsEnabled;
    this.followed = followed;
    this.flags = flags;
    this.menu = menu;
    this.licenseId = licenseId;
  }

  /**
   * Getters return the stored field directly with no copying or defaulting, so a value built from
   * a Builder reads back exactly as it was set.
   */
  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getCoverPhoto() {
    return coverPhoto;
  }

  @Override
  public String getLogo() {
    return logo;
  }

  @Override
  public double getRatingValue() {
    return ratingValue;
  }

  @Override
  public long getRatingCount() {
    return ratingCount;
  }

  @Override
  public Double getLatitude() {
    return latitude;
  }

  @Override
  public Double getLongitude() {
    return longitude;
  }

  @Override
  public DateTime getLastMenuUpdate() {
    return lastMenuUpdate;
  }

  @Override
  public WeekSchedule getWeekSchedule() {
    return weekSchedule;
  }

  /**
   * Nullable getters may return null when the Builder setter was never called or was called with
   * null; callers must check before use.
   */
  @Override
  @Nullable
  public String getAddress1() {
    return address1;
  }

  @Override
  @Nullable
  public String getAddress2() {
    return address2;
  }

  @Override
  @Nullable
  public String getCity() {
    return city;
  }

  @Override
  @Nullable
  public String getState() {
    return state;
  }

  @Override
  @Nullable
  public String getZip() {
    return zip;
  }

  @Override
  @Nullable
  public String getEmail() {
    return email;
  }

  @Override
  @Nullable
  public PhoneNumber getPhone() {
    return phone;
  }

  @Override
  @Nullable
  public String getWebsite() {
    return website;
  }

  @Override
  @Nullable
  public DateTime getJoinedDate() {
    return joinedDate;
  }

  @Override
  public long getFollowerCount() {
    return followerCount;
  }

  @Override
  public List<String> getPhotos() {
    return photos;
  }

  @Override
  public String getAbout() {
    return about;
  }

  @Override
  public ImmutableList<Deal> getDeals() {
    return deals;
  }

  @Override
  public ImmutableList<Update> getUpdates() {
    return updates;
  }

  @Override
  public List<String> getServices() {
    return services;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public String getSlug() {
    return slug;
  }

  @Override
  public FeatureTier getFeatureTier() {
    return featureTier;
  }

  @Override
  public String getTagLine() {
    return tagLine;
  }

  @Override
  public boolean isReservationsEnabled() {
    return reservationsEnabled;
  }

  @Override
  public boolean isFollowed() {
    return followed;
  }

  @Override
  public ImmutableList<DispensaryFlag> getFlags() {
    return flags;
  }

  @Override
  public Menu getMenu() {
    return menu;
  }

  @Override
  public String getLicenseId() {
    return licenseId;
  }

  /**
   * Lists every property in declaration order as name=value pairs separated by ", ", e.g.
   * "Dispensary{name=..., coverPhoto=..., ... licenseId=...}"; null optional fields print as the
   * text null.
   */
  @Override
  public String toString() {
    return "Dispensary{"
        + "name=" + name + ", "
        + "coverPhoto=" + coverPhoto + ", "
        + "logo=" + logo + ", "
        + "ratingValue=" + ratingValue + ", "
        + "ratingCount=" + ratingCount + ", "
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude + ", "
        + "lastMenuUpdate=" + lastMenuUpdate + ", "
        + "weekSchedule=" + weekSchedule + ", "
        + "address1=" + address1 + ", "
        + "address2=" + address2 + ", "
        + "city=" + city + ", "
        + "state=" + state + ", "
        + "zip=" + zip + ", "
        + "email=" + email + ", "
        + "phone=" + phone + ", "
        + "website=" + website + ", "
        + "joinedDate=" + joinedDate + ", "
        + "followerCount=" + followerCount + ", "
        + "photos=" + photos + ", "
        + "about=" + about + ", "
        + "deals=" + deals + ", "
        + "updates=" + updates + ", "
        + "services=" + services + ", "
        + "id=" + id + ", "
        + "slug=" + slug + ", "
        + "featureTier=" + featureTier + ", "
        + "tagLine=" + tagLine + ", "
        + "reservationsEnabled=" + reservationsEnabled + ", "
        + "followed=" + followed + ", "
        + "flags=" + flags + ", "
        + "menu=" + menu + ", "
        + "licenseId=" + licenseId
        + "}";
  }

  /**
   * Compares against any Dispensary, not only this class, by reading the other side through its
   * getters, so another Dispensary subclass with equal property values compares equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Dispensary) {
      Dispensary that = (Dispensary) o;
      // Required reference fields are dereferenced directly because autoBuild guarantees they are
      // non-null; ratingValue is compared by bit pattern, so NaN equals NaN while 0.0 and -0.0
      // differ, which keeps equals consistent with hashCode.
      return this.name.equals(that.getName())
          && this.coverPhoto.equals(that.getCoverPhoto())
          && this.logo.equals(that.getLogo())
          && Double.doubleToLongBits(this.ratingValue) == Double.doubleToLongBits(that.getRatingValue())
          && this.ratingCount == that.getRatingCount()
          && this.latitude.equals(that.getLatitude())
          && this.longitude.equals(that.getLongitude())
          && this.lastMenuUpdate.equals(that.getLastMenuUpdate())
          && this.weekSchedule.equals(that.getWeekSchedule())
          && (this.address1 == null ? that.getAddress1() == null : this.address1.equals(that.getAddress1()))
          && (this.address2 == null ? that.getAddress2() == null : this.address2.equals(that.getAddress2()))
          && (this.city == null ? that.getCity() == null : this.city.equals(that.getCity()))
          && (this.state == null ? that.getState() == null : this.state.equals(that.getState()))
          && (this.zip == null ? that.getZip() == null : this.zip.equals(that.getZip()))
          && (this.email == null ? that.getEmail() == null : this.email.equals(that.getEmail()))
          && (this.phone == null ? that.getPhone() == null : this.phone.equals(that.getPhone()))
          && (this.website == null ? that.getWebsite() == null : this.website.equals(that.getWebsite()))
          && (this.joinedDate == null ? that.getJoinedDate() == null : this.joinedDate.equals(that.getJoinedDate()))
          && this.followerCount == that.getFollowerCount()
          && this.photos.equals(that.getPhotos())
          && this.about.equals(that.getAbout())
          && this.deals.equals(that.getDeals())
          && this.updates.equals(that.getUpdates())
          && this.services.equals(that.getServices())
          && this.id == that.getId()
          && this.slug.equals(that.getSlug())
          && this.featureTier.equals(that.getFeatureTier())
          && this.tagLine.equals(that.getTagLine())
          && this.reservationsEnabled == that.isReservationsEnabled()
          && this.followed == that.isFollowed()
          && this.flags.equals(that.getFlags())
          && this.menu.equals(that.getMenu())
          && this.licenseId.equals(that.getLicenseId());
    }
    return false;
  }

  /**
   * Folds each property into h in the same order equals checks them, multiplying by 1000003 before
   * each XOR so the position of a value changes the result; nulls contribute 0.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= coverPhoto.hashCode();
    h *= 1000003;
    h ^= logo.hashCode();
    h *= 1000003;
    // Doubles and longs are folded to 32 bits by XORing the high half onto the low half; for a
    // long of 4294967297 (high half 1, low half 1) the XOR gives 4294967296, whose int cast is 0,
    // so values differing only in matching high and low bits can collide.
    h ^= (int) ((Double.doubleToLongBits(ratingValue) >>> 32) ^ Double.doubleToLongBits(ratingValue));
    h *= 1000003;
    h ^= (int) ((ratingCount >>> 32) ^ ratingCount);
    h *= 1000003;
    h ^= latitude.hashCode();
    h *= 1000003;
    h ^= longitude.hashCode();
    h *= 1000003;
    h ^= lastMenuUpdate.hashCode();
    h *= 1000003;
    h ^= weekSchedule.hashCode();
    h *= 1000003;
    h ^= (address1 == null) ? 0 : address1.hashCode();
    h *= 1000003;
    h ^= (address2 == null) ? 0 : address2.hashCode();
    h *= 1000003;
    h ^= (city == null) ? 0 : city.hashCode();
    h *= 1000003;
    h ^= (state == null) ? 0 : state.hashCode();
    h *= 1000003;
    h ^= (zip == null) ? 0 : zip.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : email.hashCode();
    h *= 1000003;
    h ^= (phone == null) ? 0 : phone.hashCode();
    h *= 1000003;
    h ^= (website == null) ? 0 : website.hashCode();
    h *= 1000003;
    h ^= (joinedDate == null) ? 0 : joinedDate.hashCode();
    h *= 1000003;
    h ^= (int) ((followerCount >>> 32) ^ followerCount);
    h *= 1000003;
    h ^= photos.hashCode();
    h *= 1000003;
    h ^= about.hashCode();
    h *= 1000003;
    h ^= deals.hashCode();
    h *= 1000003;
    h ^= updates.hashCode();
    h *= 1000003;
    h ^= services.hashCode();
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= slug.hashCode();
    h *= 1000003;
    h ^= featureTier.hashCode();
    h *= 1000003;
    h ^= tagLine.hashCode();
    h *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
    // yields.
    h ^= reservationsEnabled ? 1231 : 1237;
    h *= 1000003;
    h ^= followed ? 1231 : 1237;
    h *= 1000003;
    h ^= flags.hashCode();
    h *= 1000003;
    h ^= menu.hashCode();
    h *= 1000003;
    h ^= licenseId.hashCode();
    return h;
  }

  /**
   * Returns a Builder preloaded with every property of this instance, so setting one property and
   * building gives a copy that differs only there.
   */
  @Override
  public Dispensary.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Mutable and not shared: properties sit in nullable fields so autoBuild can tell an unset value
   * from a set one.
   */
  static final class Builder extends Dispensary.Builder {
    private String name;
    private String coverPhoto;
    private String logo;
    /**
     * Primitive properties are held in boxed fields here so that null can mean not yet set;
     * setters autobox and the constructor call unboxes them.
     */
    private Double ratingValue;
    private Long ratingCount;
    private Double latitude;
    private Double longitude;
    private DateTime lastMenuUpdate;
    private WeekSchedule weekSchedule;
    private String address1;
    private String address2;
    private String city;
    private String state;
    private String zip;
    private String email;
    private PhoneNumber phone;
    private String website;
    private DateTime joinedDate;
    private Long followerCount;
    private List<String> photos;
    private String about;
    private ImmutableList<Deal> deals;
    private ImmutableList<Update> updates;
    private List<String> services;
    private Long id;
    private String slug;
    private FeatureTier featureTier;
    private String tagLine;
    private Boolean reservationsEnabled;
    private Boolean followed;
    private ImmutableList<DispensaryFlag> flags;
    private Menu menu;
    private String licenseId;
    /**
     * Starts with every property unset; deals, updates and flags default to empty lists at build
     * time, while the other required ones must be set.
     */
    Builder() {
    }
    /**
     * Copies each property through the source's getters, so it works for any Dispensary; list
     * references are shared with the source, and deals, updates and flags only become editable
     * copies when their list builder method is called.
     */
    private Builder(Dispensary source) {
      this.name = source.getName();
      this.coverPhoto = source.getCoverPhoto();
      this.logo = source.getLogo();
      this.ratingValue = source.getRatingValue();
      this.ratingCount = source.getRatingCount();
      this.latitude = source.getLatitude();
      this.longitude = source.getLongitude();
      this.lastMenuUpdate = source.getLastMenuUpdate();
      this.weekSchedule = source.getWeekSchedule();
      this.address1 = source.getAddress1();
      this.address2 = source.getAddress2();
      this.city = source.getCity();
      this.state = source.getState();
      this.zip = source.getZip();
      this.email = source.getEmail();
      this.phone = source.getPhone();
      this.website = source.getWebsite();
      this.joinedDate = source.getJoinedDate();
      this.followerCount = source.getFollowerCount();
      this.photos = source.getPhotos();
      this.about = source.getAbout();
      this.deals = source.getDeals();
      this.updates = source.getUpdates();
      this.services = source.getServices();
      this.id = source.getId();
      this.slug = source.getSlug();
      this.featureTier = source.getFeatureTier();
      this.tagLine = source.getTagLine();
      this.reservationsEnabled = source.isReservationsEnabled();
      this.followed = source.isFollowed();
      this.flags = source.getFlags();
      this.menu = source.getMenu();
      this.licenseId = source.getLicenseId();
    }
    /**
     * Required reference setters throw NullPointerException naming the property, so a null is
     * caught at the call that passed it rather than later in autoBuild.
     */
    @Override
    public Dispensary.Builder setName(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public Dispensary.Builder setCoverPhoto(String coverPhoto) {
      if (coverPhoto == null) {
        throw new NullPointerException("Null coverPhoto");
      }
      this.coverPhoto = coverPhoto;
      return this;
    }
    @Override
    public Dispensary.Builder setLogo(String logo) {
      if (logo == null) {
        throw new NullPointerException("Null logo");
      }
      this.logo = logo;
      return this;
    }
    /**
     * Primitive setters need no null check; any value, including NaN or a negative count, is
     * stored.
     */
    @Override
    public Dispensary.Builder setRatingValue(double ratingValue) {
      this.ratingValue = ratingValue;
      return this;
    }
    @Override
    public Dispensary.Builder setRatingCount(long ratingCount) {
      this.ratingCount = ratingCount;
      return this;
    }
    @Override
    public Dispensary.Builder setLatitude(Double latitude) {
      if (latitude == null) {
        throw new NullPointerException("Null latitude");
      }
      this.latitude = latitude;
      return this;
    }
    @Override
    public Dispensary.Builder setLongitude(Double longitude) {
      if (longitude == null) {
        throw new NullPointerException("Null longitude");
      }
      this.longitude = longitude;
      return this;
    }
    @Override
    public Dispensary.Builder setLastMenuUpdate(DateTime lastMenuUpdate) {
      if (lastMenuUpdate == null) {
        throw new NullPointerException("Null lastMenuUpdate");
      }
      this.lastMenuUpdate = lastMenuUpdate;
      return this;
    }
    @Override
    public Dispensary.Builder setWeekSchedule(WeekSchedule weekSchedule) {
      if (weekSchedule == null) {
        throw new NullPointerException("Null weekSchedule");
      }
      this.weekSchedule = weekSchedule;
      return this;
    }
    /**
     * Optional setters accept null, which clears a value previously set or copied by toBuilder.
     */
    @Override
    public Dispensary.Builder setAddress1(@Nullable String address1) {
      this.address1 = address1;
      return this;
    }
    @Override
    public Dispensary.Builder setAddress2(@Nullable String address2) {
      this.address2 = address2;
      return this;
    }
    @Override
    public Dispensary.Builder setCity(@Nullable String city) {
      this.city = city;
      return this;
    }
    @Override
    public Dispensary.Builder setState(@Nullable String state) {
      this.state = state;
      return this;
    }
    @Override
    public Dispensary.Builder setZip(@Nullable String zip) {
      this.zip = zip;
      return this;
    }
    @Override
    public Dispensary.Builder setEmail(@Nullable String email) {
      this.email = email;
      return this;
    }
    @Override
    public Dispensary.Builder setPhone(@Nullable PhoneNumber phone) {
      this.phone = phone;
      return this;
    }
    @Override
    public Dispensary.Builder setWebsite(@Nullable String website) {
      this.website = website;
      return this;
    }
    @Override
    public Dispensary.Builder setJoinedDate(@Nullable DateTime joinedDate) {
      this.joinedDate = joinedDate;
      return this;
    }
    @Override
    public Dispensary.Builder setFollowerCount(long followerCount) {
      this.followerCount = followerCount;
      return this;
    }
    @Override
    public Dispensary.Builder setPhotos(List<String> photos) {
      if (photos == null) {
        throw new NullPointerException("Null photos");
      }
      this.photos = photos;
      return this;
    }
    /**
     * Lets code read photos before building; it throws IllegalStateException instead of returning
     * null when photos has not been set.
     */
    @Override
    List<String> getPhotos() {
      if (photos == null) {
        throw new IllegalStateException("Property \"photos\" has not been set");
      }
      return photos;
    }
    @Override
    public Dispensary.Builder setAbout(String about) {
      if (about == null) {
        throw new NullPointerException("Null about");
      }
      this.about = about;
      return this;
    }
    /**
     * Lazily created list builder for deals; once it exists, autoBuild takes deals from it rather
     * than from the deals field.
     */
    private ImmutableList.Builder<Deal> dealsBuilder;
    /**
     * Returns the same builder on every call; on the first call it starts empty, or seeds itself
     * from deals and clears that field so the seeded contents are not applied twice, and later
     * edits to the builder are what autoBuild uses.
     */
    @Override
    ImmutableList.Builder<Deal> dealsBuilder() {
      if (dealsBuilder == null) {
        if (this.deals == null) {
          dealsBuilder = new ImmutableList.Builder<>();
        } else {
          dealsBuilder = this.deals.toBuilder();
          this.deals = null;
        }
      }
      return dealsBuilder;
    }
    /**
     * Lazily created list builder for updates, used by autoBuild in place of the updates field
     * once it exists.
     */
    private ImmutableList.Builder<Update> updatesBuilder;
    /**
     * Same pattern as dealsBuilder: the first call starts empty or seeds from updates and nulls
     * the field, and later calls return the same builder.
     */
    @Override
    ImmutableList.Builder<Update> updatesBuilder() {
      if (updatesBuilder == null) {
        if (this.updates == null) {
          updatesBuilder = new ImmutableList.Builder<>();
        } else {
          updatesBuilder = this.updates.toBuilder();
          this.updates = null;
        }
      }
      return updatesBuilder;
    }
    @Override
    public Dispensary.Builder setServices(List<String> services) {
      if (services == null) {
        throw new NullPointerException("Null services");
      }
      this.services = services;
      return this;
    }
    @Override
    public Dispensary.Builder setId(long id) {
      this.id = id;
      return this;
    }
    @Override
    public Dispensary.Builder setSlug(String slug) {
      if (slug == null) {
        throw new NullPointerException("Null slug");
      }
      this.slug = slug;
      return this;
    }
    @Override
    public Dispensary.Builder setFeatureTier(FeatureTier featureTier) {
      if (featureTier == null) {
        throw new NullPointerException("Null featureTier");
      }
      this.featureTier = featureTier;
      return this;
    }
    @Override
    public Dispensary.Builder setTagLine(String tagLine) {
      if (tagLine == null) {
        throw new NullPointerException("Null tagLine");
      }
      this.tagLine = tagLine;
      return this;
    }
    @Override
    public Dispensary.Builder setReservationsEnabled(boolean reservationsEnabled) {
      this.reservationsEnabled = reservationsEnabled;
      return this;
    }
    @Override
    public Dispensary.Builder setFollowed(boolean followed) {
      this.followed = followed;
      return this;
    }
    /**
     * Rejects a whole-list set once flagsBuilder has been handed out, since autoBuild would
     * otherwise discard the set list in favour of the builder's contents.
     */
    @Override
    public Dispensary.Builder setFlags(ImmutableList<DispensaryFlag> flags) {
      if (flags == null) {
        throw new NullPointerException("Null flags");
      }
      if (flagsBuilder != null) {
        throw new IllegalStateException("Cannot set flags after calling flagsBuilder()");
      }
      this.flags = flags;
      return this;
    }
    /**
     * Lazily created list builder for flags; while non-null, setFlags throws.
     */
    private ImmutableList.Builder<DispensaryFlag> flagsBuilder;
    /**
     * The first call starts empty or seeds from flags and nulls the field; later calls return the
     * same builder, which autoBuild turns into the final flags list.
     */
    @Override
    ImmutableList.Builder<DispensaryFlag> flagsBuilder() {
      if (flagsBuilder == null) {
        if (this.flags == null) {
          flagsBuilder = new ImmutableList.Builder<>();
        } else {
          flagsBuilder = this.flags.toBuilder();
          this.flags = null;
        }
      }
      return flagsBuilder;
    }
    @Override
    public Dispensary.Builder setMenu(Menu menu) {
      if (menu == null) {
        throw new NullPointerException("Null menu");
      }
      this.menu = menu;
      return this;
    }
    @Override
    public Dispensary.Builder setLicenseId(String licenseId) {
      if (licenseId == null) {
        throw new NullPointerException("Null licenseId");
      }
      this.licenseId = licenseId;
      return this;
    }
    /**
     * Resolves the three list properties first, then checks every required property, then
     * constructs; the list step runs first so deals, updates and flags are never reported missing.
     */
    @Override
    Dispensary autoBuild() {
      // A list builder wins over the field; if neither was used, an empty list is supplied, so
      // these three properties default to empty instead of failing.
      if (dealsBuilder != null) {
        this.deals = dealsBuilder.build();
      } else if (this.deals == null) {
        this.deals = new ImmutableList.Builder<Deal>().build();
      }
      if (updatesBuilder != null) {
        this.updates = updatesBuilder.build();
      } else if (this.updates == null) {
        this.updates = new ImmutableList.Builder<Update>().build();
      }
      if (flagsBuilder != null) {
        this.flags = flagsBuilder.build();
      } else if (this.flags == null) {
        this.flags = new ImmutableList.Builder<DispensaryFlag>().build();
      }
      // Collects the name of each unset required property with a leading space, so one exception
      // names all of them; optional address and contact fields are not checked.
      String missing = "";
      if (name == null) {
        missing += " name";
      }
      if (coverPhoto == null) {
        missing += " coverPhoto";
      }
      if (logo == null) {
        missing += " logo";
      }
      if (ratingValue == null) {
        missing += " ratingValue";
      }
      if (ratingCount == null) {
        missing += " ratingCount";
      }
      if (latitude == null) {
        missing += " latitude";
      }
      if (longitude == null) {
        missing += " longitude";
      }
      if (lastMenuUpdate == null) {
        missing += " lastMenuUpdate";
      }
      if (weekSchedule == null) {
        missing += " weekSchedule";
      }
      if (followerCount == null) {
        missing += " followerCount";
      }
      if (photos == null) {
        missing += " photos";
      }
      if (about == null) {
        missing += " about";
      }
      if (services == null) {
        missing += " services";
      }
      if (id == null) {
        missing += " id";
      }
      if (slug == null) {
        missing += " slug";
      }
      if (featureTier == null) {
        missing += " featureTier";
      }
      if (tagLine == null) {
        missing += " tagLine";
      }
      if (reservationsEnabled == null) {
        missing += " reservationsEnabled";
      }
      if (followed == null) {
        missing += " followed";
      }
      if (menu == null) {
        missing += " menu";
      }
      if (licenseId == null) {
        missing += " licenseId";
      }
      // If name and id were never set, for example, the message reads "Missing required
      // properties: name id".
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Every boxed value passed here was checked non-null above, so unboxing ratingValue,
      // ratingCount, followerCount, id, reservationsEnabled and followed cannot throw.
      return new AutoValue_Dispensary(
          this.name,
          this.coverPhoto,
          this.logo,
          this.ratingValue,
          this.ratingCount,
          this.latitude,
          this.longitude,
          this.lastMenuUpdate,
          this.weekSchedule,
          this.address1,
          this.address2,
          this.city,
          this.state,
          this.zip,
          this.email,
          this.phone,
          this.website,
          this.joinedDate,
          this.followerCount,
          this.photos,
          this.about,
          this.deals,
          this.updates,
          this.services,
          this.id,
          this.slug,
          this.featureTier,
          this.tagLine,
          this.reservationsEnabled,
          this.followed,
          this.flags,
          this.menu,
          this.licenseId);
    }
  }

}
