/*
 * Holds a reservation user's first name, last name, phone number and remember-me flag as an
 * immutable value with value-based equality. Instances come only from the nested Builder, because
 * the constructor is private. Each setter rejects null, and build() refuses to finish until all
 * four properties are set, so every field of a built instance is non-null. toBuilder() copies the
 * current values into a fresh Builder, so an altered copy can be built without changing this
 * instance.
 */
package com.melvetix.android.trashwheel.preorder.reservation.info;

final class AutoValue_ReservationUserInfo extends ReservationUserInfo {

  private final String firstName;

  private final String lastName;

  private final String phoneNumber;

  private final Boolean rememberMe;

  /**
   * No null checks are made here because Builder.build() is the only caller and has already
   * checked that all four values are present.
   */
  private AutoValue_ReservationUserInfo(
      String firstName,
      String lastName,
      String phoneNumber,
      Boolean rememberMe) {
    this.firstName = firstName;
    this.lastName = lastName;
    this.phoneNumber = phoneNumber;
    this.rememberMe = rememberMe;
  }

  @Override
  public String getFirstName() {
    return firstName;
  }

  @Override
  public String getLastName() {
    return lastName;
  }

  @Override
  public String getPhoneNumber() {
    return phoneNumber;
  }

  @Override
  public Boolean getRememberMe() {
    return rememberMe;
  }

  @Override
  public String toString() {
    return "ReservationUserInfo{"
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "phoneNumber=" + phoneNumber + ", "
        + "rememberMe=" + rememberMe
        + "}";
  }

  /**
   * Fields are dereferenced without null checks, which relies on the Builder's non-null invariant.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check accepts any ReservationUserInfo and compares through its getters, so an
    // equal-valued instance of another subclass also counts as equal.
    if (o instanceof ReservationUserInfo) {
      ReservationUserInfo that = (ReservationUserInfo) o;
      return (this.firstName.equals(that.getFirstName()))
           && (this.lastName.equals(that.getLastName()))
           && (this.phoneNumber.equals(that.getPhoneNumber()))
           && (this.rememberMe.equals(that.getRememberMe()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in that
    // field's hash. It uses the same four fields as equals, so equal values give equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= firstName.hashCode();
    h *= 1000003;
    h ^= lastName.hashCode();
    h *= 1000003;
    h ^= phoneNumber.hashCode();
    h *= 1000003;
    h ^= rememberMe.hashCode();
    return h;
  }

  @Override
  public ReservationUserInfo.Builder toBuilder() {
    return new AutoValue_ReservationUserInfo.Builder(this);
  }

  /**
   * Mutable collector for the four properties; a field left null means "not yet set" until build()
   * checks it.
   */
  static final class Builder extends ReservationUserInfo.Builder {
    private String firstName;
    private String lastName;
    private String phoneNumber;
    private Boolean rememberMe;
    Builder() {
    }
    /**
     * Copies all four values from any ReservationUserInfo, so a built copy equals the source until
     * a setter changes something.
     */
    private Builder(ReservationUserInfo source) {
      this.firstName = source.getFirstName();
      this.lastName = source.getLastName();
      this.phoneNumber = source.getPhoneNumber();
      this.rememberMe = source.getRememberMe();
    }
    @Override
    public ReservationUserInfo.Builder setFirstName(String firstName) {
      // The setter fails at once on null, so a null can never reach build() through a setter.
      if (firstName == null) {
        throw new NullPointerException("Null firstName");
      }
      this.firstName = firstName;
      return this;
    }
    @Override
    public ReservationUserInfo.Builder setLastName(String lastName) {
      if (lastName == null) {
        throw new NullPointerException("Null lastName");
      }
      this.lastName = lastName;
      return this;
    }
    @Override
    public ReservationUserInfo.Builder setPhoneNumber(String phoneNumber) {
      if (phoneNumber == null) {
        throw new NullPointerException("Null phoneNumber");
      }
      this.phoneNumber = phoneNumber;
      return this;
    }
    @Override
    public ReservationUserInfo.Builder setRememberMe(Boolean rememberMe) {
      if (rememberMe == null) {
        throw new NullPointerException("Null rememberMe");
      }
      this.rememberMe = rememberMe;
      return this;
    }
    @Override
    public ReservationUserInfo build() {
      // Collects every unset property name rather than stopping at the first one. For example, if
      // only firstName and phoneNumber were set, the exception message reads "Missing required
      // properties: lastName rememberMe".
      String missing = "";
      if (this.firstName == null) {
        missing += " firstName";
      }
      if (this.lastName == null) {
        missing += " lastName";
      }
      if (this.phoneNumber == null) {
        missing += " phoneNumber";
      }
      if (this.rememberMe == null) {
        missing += " rememberMe";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ReservationUserInfo(
          this.firstName,
          this.lastName,
          this.phoneNumber,
          this.rememberMe);
    }
  }

}
