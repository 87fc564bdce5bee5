/*
 * Holds a strain's id, slug, name, type, rating, rating count and symbol as final fields with
 * value semantics: equals and hashCode cover all seven, and toString lists them. Only id is a
 * primitive; the rest, including rating and ratingCount, are references that may be null. The
 * nested Builder gathers values through chained setters. autoBuild checks only that id was set
 * before passing everything to the AutoValue_StrainInfo constructor. toBuilder seeds a Builder
 * from an existing instance so that chosen fields can be changed and rebuilt.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;


// Generated-code stand-in: what AutoValue writes for StrainInfo (the tree has only the subclasses it extends).
abstract class $AutoValue_StrainInfo extends StrainInfo {
  private final long id;
  private final String slug;
  private final String name;
  private final StrainType strainType;
  private final Float rating;
  private final Integer ratingCount;
  private final String symbol;

  $AutoValue_StrainInfo(long id, String slug, String name, StrainType strainType, Float rating, Integer ratingCount, String symbol) {
    this.id = id;
    this.slug = slug;
    this.name = name;
    this.strainType = strainType;
    this.rating = rating;
    this.ratingCount = ratingCount;
    this.symbol = symbol;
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
  public String getName() {
    return name;
  }

  @Override
  public StrainType getStrainType() {
    return strainType;
  }

  @Override
  public Float getRating() {
    return rating;
  }

  @Override
  public Integer getRatingCount() {
    return ratingCount;
  }

  @Override
  public String getSymbol() {
    return symbol;
  }

  @Override
  public String toString() {
    return "StrainInfo{"
        + "id=" + id + ", "
        + "slug=" + slug + ", "
        + "name=" + name + ", "
        + "strainType=" + strainType + ", "
        + "rating=" + rating + ", "
        + "ratingCount=" + ratingCount + ", "
        + "symbol=" + symbol
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StrainInfo) {
      StrainInfo that = (StrainInfo) o;
      // Uses the other object's getters, so equality holds across any StrainInfo class; rating
      // goes through Float.equals, which counts two NaN ratings as equal and treats 0.0f and -0.0f
      // as different.
      return this.id == that.getId() && (this.slug == null ? that.getSlug() == null : this.slug.equals(that.getSlug())) && (this.name == null ? that.getName() == null : this.name.equals(that.getName())) && (this.strainType == null ? that.getStrainType() == null : this.strainType.equals(that.getStrainType())) && (this.rating == null ? that.getRating() == null : this.rating.equals(that.getRating())) && (this.ratingCount == null ? that.getRatingCount() == null : this.ratingCount.equals(that.getRatingCount())) && (this.symbol == null ? that.getSymbol() == null : this.symbol.equals(that.getSymbol()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each of the seven fields in declaration order, multiplies by 1000003
    // and XORs in that field's hash, using 0 for a null; reordering the steps changes the hash
    // values but not equality.
    int h = 1;
    h *= 1000003;
    h ^= Long.hashCode(id);
    h *= 1000003;
    h ^= (slug == null) ? 0 : slug.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (strainType == null) ? 0 : strainType.hashCode();
    h *= 1000003;
    h ^= (rating == null) ? 0 : rating.hashCode();
    h *= 1000003;
    h ^= (ratingCount == null) ? 0 : ratingCount.hashCode();
    h *= 1000003;
    h ^= (symbol == null) ? 0 : symbol.hashCode();
    return h;
  }

  @Override
  public StrainInfo.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends StrainInfo.Builder {
    /**
     * id is boxed so that an unset id is null and can be detected; every other field may stay
     * null.
     */
    private Long id;
    private String slug;
    private String name;
    private StrainType strainType;
    private Float rating;
    private Integer ratingCount;
    private String symbol;

    Builder() {
    }

    Builder(StrainInfo source) {
      // getId returns a long that is auto-boxed into the Long field, so a builder made from an
      // instance always has id set.
      this.id = source.getId();
      this.slug = source.getSlug();
      this.name = source.getName();
      this.strainType = source.getStrainType();
      this.rating = source.getRating();
      this.ratingCount = source.getRatingCount();
      this.symbol = source.getSymbol();
    }

    @Override
    public StrainInfo.Builder setId(long id) {
      this.id = id;
      return this;
    }

    @Override
    public StrainInfo.Builder setSlug(String slug) {
      this.slug = slug;
      return this;
    }

    @Override
    public StrainInfo.Builder setName(String name) {
      this.name = name;
      return this;
    }

    @Override
    public StrainInfo.Builder setStrainType(StrainType strainType) {
      this.strainType = strainType;
      return this;
    }

    @Override
    public StrainInfo.Builder setRating(Float rating) {
      this.rating = rating;
      return this;
    }

    @Override
    public StrainInfo.Builder setRatingCount(Integer ratingCount) {
      this.ratingCount = ratingCount;
      return this;
    }

    @Override
    public StrainInfo.Builder setSymbol(String symbol) {
      this.symbol = symbol;
      return this;
    }

    @Override
    StrainInfo autoBuild() {
      // Only id is checked, so a builder with no id fails with "Missing required properties: id".
      // One with only id set builds a StrainInfo whose other six properties are null.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_StrainInfo(this.id, this.slug, this.name, this.strainType, this.rating, this.ratingCount, this.symbol);
    }
  }
}
