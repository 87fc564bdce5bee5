/*
 * Holds a unit's price, size, human-readable size and package size as final fields with value
 * semantics: equals and hashCode cover all four, and toString lists them. Its Builder collects
 * values through chained setters, and build checks that both numeric fields were set before
 * calling the AutoValue_Unit constructor; the two strings may stay null.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;


// Generated-code stand-in: what AutoValue writes for Unit (the tree has only the subclasses it extends).
abstract class $AutoValue_Unit extends Unit {
  private final double price;
  private final String size;
  private final String humanReadableSize;
  private final double packageSize;

  $AutoValue_Unit(double price, String size, String humanReadableSize, double packageSize) {
    this.price = price;
    this.size = size;
    this.humanReadableSize = humanReadableSize;
    this.packageSize = packageSize;
  }

  @Override
  public double getPrice() {
    return price;
  }

  @Override
  public String getSize() {
    return size;
  }

  @Override
  public String getHumanReadableSize() {
    return humanReadableSize;
  }

  @Override
  public double getPackageSize() {
    return packageSize;
  }

  @Override
  public String toString() {
    return "Unit{"
        + "price=" + price + ", "
        + "size=" + size + ", "
        + "humanReadableSize=" + humanReadableSize + ", "
        + "packageSize=" + packageSize
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Unit) {
      Unit that = (Unit) o;
      // Doubles are compared with Double.compare rather than ==, so two NaN prices count as equal
      // and 0.0 and -0.0 do not; this matches the Double.hashCode used below and keeps equal units
      // hashing alike.
      return Double.compare(this.price, that.getPrice()) == 0 && (this.size == null ? that.getSize() == null : this.size.equals(that.getSize())) && (this.humanReadableSize == null ? that.getHumanReadableSize() == null : this.humanReadableSize.equals(that.getHumanReadableSize())) && Double.compare(this.packageSize, that.getPackageSize()) == 0;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= Double.hashCode(price);
    h *= 1000003;
    h ^= (size == null) ? 0 : size.hashCode();
    h *= 1000003;
    h ^= (humanReadableSize == null) ? 0 : humanReadableSize.hashCode();
    h *= 1000003;
    h ^= Double.hashCode(packageSize);
    return h;
  }

  static final class Builder extends Unit.Builder {
    /**
     * Boxed so that null marks a value not yet set; the primitive setters below box the value on
     * assignment.
     */
    private Double price;
    private String size;
    private String humanReadableSize;
    private Double packageSize;

    Builder() {
    }

    /**
     * Copies every property of an existing Unit, so building straight away yields a Unit equal to
     * source.
     */
    Builder(Unit source) {
      this.price = source.getPrice();
      this.size = source.getSize();
      this.humanReadableSize = source.getHumanReadableSize();
      this.packageSize = source.getPackageSize();
    }

    @Override
    public Unit.Builder setSize(String size) {
      this.size = size;
      return this;
    }

    @Override
    public Unit.Builder setHumanReadableSize(String humanReadableSize) {
      this.humanReadableSize = humanReadableSize;
      return this;
    }

    @Override
    public Unit.Builder setPrice(double price) {
      this.price = price;
      return this;
    }

    @Override
    public Unit.Builder setPackageSize(double packageSize) {
      this.packageSize = packageSize;
      return this;
    }

    @Override
    public Unit build() {
      // With neither price nor packageSize set, this fails with "Missing required properties:
      // price packageSize"; a price of 0.0 still counts as set.
      String missing = "";
      if (this.price == null) {
        missing += " price";
      }
      if (this.packageSize == null) {
        missing += " packageSize";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Unit(this.price, this.size, this.humanReadableSize, this.packageSize);
    }
  }
}
