/*
 * Value implementation of Product with its Builder. All 18 properties are final fields that the
 * constructor sets once and the getters return as stored, and equals, hashCode and toString each
 * cover every property. The nested Builder gathers values from its setters or from an existing
 * Product, and it can keep a lazily created StrainInfo.Builder for editing the nested strain info
 * in place. autoBuild checks the three primitive properties and then constructs AutoValue_Product.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// Generated-code stand-in: what AutoValue writes for Product (the tree has only the subclasses it extends).
abstract class $AutoValue_Product extends Product {
  /**
   * Fields match the constructor parameters one for one; only id, preorderEnabled and sortOrder
   * are primitives, and every other field may be null.
   */
  private final long id;
  private final String name;
  private final String brand;
  /**
   * Holds the list reference the constructor received, so later changes to that list show through
   * getUnits, equals and hashCode.
   */
  private final List<Unit> units;
  private final Unit lowestUnit;
  private final String type;
  private final String image;
  private final boolean preorderEnabled;
  private final String description;
  private final StrainInfo strainInfo;
  /**
   * Boxed Double, so null stands for an absent value and matches only another null in equals.
   */
  private final Double tHCContent;
  private final Double cBDContent;
  private final String tHCUnit;
  private final Double tHCPips;
  private final String cBDUnit;
  private final Double cBDPips;
  private final ProductCategory category;
  private final int sortOrder;

  /**
   * Stores each argument without checks; the required-property check lives in Builder.autoBuild,
   * so a direct call may pass null for any object field.
   */
  $AutoValue_Product(long id, String name, String brand, List<Unit> units, Unit lowestUnit, String type, String image, boolean preorderEnabled, String description, StrainInfo strainInfo, Double tHCContent, Double cBDContent, String tHCUnit, Double tHCPips, String cBDUnit, Double cBDPips, ProductCategory category, int sortOrder) {
    this.id = id;
    this.name = name;
    this.brand = brand;
    this.units = units;
    this.lowestUnit = lowestUnit;
    this.type = type;
    this.image = image;
    this.preorderEnabled = preorderEnabled;
    this.description = description;
    this.strainInfo = strainInfo;
    this.tHCContent = tHCContent;
    this.cBDContent = cBDContent;
    this.tHCUnit = tHCUnit;
    this.tHCPips = tHCPips;
    this.cBDUnit = cBDUnit;
    this.cBDPips = cBDPips;
    this.category = category;
    this.sortOrder = sortOrder;
  }

  /**
   * Getters return the stored values unchanged, with no defaults or copies.
   */
  @Override
  public long getId() {
    return id;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getBrand() {
    return brand;
  }

  @Override
  public List<Unit> getUnits() {
    return units;
  }

  @Override
  public Unit getLowestUnit() {
    return lowestUnit;
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public String getImage() {
    return image;
  }

  @Override
  public boolean isPreorderEnabled() {
    return preorderEnabled;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public StrainInfo getStrainInfo() {
    return strainInfo;
  }

  @Override
  public Double getTHCContent() {
    return tHCContent;
  }

  @Override
  public Double getCBDContent() {
    return cBDContent;
  }

  @Override
  public String getTHCUnit() {
    return tHCUnit;
  }

  @Override
  public Double getTHCPips() {
    return tHCPips;
  }

  @Override
  public String getCBDUnit() {
    return cBDUnit;
  }

  @Override
  public Double getCBDPips() {
    return cBDPips;
  }

  @Override
  public ProductCategory getCategory() {
    return category;
  }

  @Override
  public int getSortOrder() {
    return sortOrder;
  }

  @Override
  public String toString() {
    // Lists all 18 properties in declaration order; null fields print as "null", and units prints
    // through the list's own toString.
    return "Product{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "brand=" + brand + ", "
        + "units=" + units + ", "
        + "lowestUnit=" + lowestUnit + ", "
        + "type=" + type + ", "
        + "image=" + image + ", "
        + "preorderEnabled=" + preorderEnabled + ", "
        + "description=" + description + ", "
        + "strainInfo=" + strainInfo + ", "
        + "tHCContent=" + tHCContent + ", "
        + "cBDContent=" + cBDContent + ", "
        + "tHCUnit=" + tHCUnit + ", "
        + "tHCPips=" + tHCPips + ", "
        + "cBDUnit=" + cBDUnit + ", "
        + "cBDPips=" + cBDPips + ", "
        + "category=" + category + ", "
        + "sortOrder=" + sortOrder
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Product, not just this class, and reads the other side through its getters, so
    // two implementations holding equal values compare equal.
    if (o instanceof Product) {
      Product that = (Product) o;
      // Primitives compare with ==. Each object field is null-safe: two nulls match, otherwise
      // equals decides. Doubles go through Double.equals, so NaN equals NaN while 0.0 and -0.0
      // differ.
      return this.id == that.getId() && (this.name == null ? that.getName() == null : this.name.equals(that.getName())) && (this.brand == null ? that.getBrand() == null : this.brand.equals(that.getBrand())) && (this.units == null ? that.getUnits() == null : this.units.equals(that.getUnits())) && (this.lowestUnit == null ? that.getLowestUnit() == null : this.lowestUnit.equals(that.getLowestUnit())) && (this.type == null ? that.getType() == null : this.type.equals(that.getType())) && (this.image == null ? that.getImage() == null : this.image.equals(that.getImage())) && this.preorderEnabled == that.isPreorderEnabled() && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription())) && (this.strainInfo == null ? that.getStrainInfo() == null : this.strainInfo.equals(that.getStrainInfo())) && (this.tHCContent == null ? that.getTHCContent() == null : this.tHCContent.equals(that.getTHCContent())) && (this.cBDContent == null ? that.getCBDContent() == null : this.cBDContent.equals(that.getCBDContent())) && (this.tHCUnit == null ? that.getTHCUnit() == null : this.tHCUnit.equals(that.getTHCUnit())) && (this.tHCPips == null ? that.getTHCPips() == null : this.tHCPips.equals(that.getTHCPips())) && (this.cBDUnit == null ? that.getCBDUnit() == null : this.cBDUnit.equals(that.getCBDUnit())) && (this.cBDPips == null ? that.getCBDPips() == null : this.cBDPips.equals(that.getCBDPips())) && (this.category == null ? that.getCategory() == null : this.category.equals(that.getCategory())) && this.sortOrder == that.getSortOrder();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in the same order as equals, multiplies by 1000003 and
    // XORs in that property's hash; int overflow just wraps. For example, with id 5: 1 * 1000003 =
    // 1000003, and 1000003 ^ 5 = 1000006 before name is mixed in.
    int h = 1;
    h *= 1000003;
    // Long.hashCode folds the high 32 bits into the low ones, so an id below 2^31 hashes to
    // itself.
    h ^= Long.hashCode(id);
    h *= 1000003;
    // A null field contributes 0, in line with equals treating two nulls as equal.
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (brand == null) ? 0 : brand.hashCode();
    h *= 1000003;
    h ^= (units == null) ? 0 : units.hashCode();
    h *= 1000003;
    h ^= (lowestUnit == null) ? 0 : lowestUnit.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : type.hashCode();
    h *= 1000003;
    h ^= (image == null) ? 0 : image.hashCode();
    h *= 1000003;
    // Boolean.hashCode gives 1231 for true and 1237 for false.
    h ^= Boolean.hashCode(preorderEnabled);
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (strainInfo == null) ? 0 : strainInfo.hashCode();
    h *= 1000003;
    h ^= (tHCContent == null) ? 0 : tHCContent.hashCode();
    h *= 1000003;
    h ^= (cBDContent == null) ? 0 : cBDContent.hashCode();
    h *= 1000003;
    h ^= (tHCUnit == null) ? 0 : tHCUnit.hashCode();
    h *= 1000003;
    h ^= (tHCPips == null) ? 0 : tHCPips.hashCode();
    h *= 1000003;
    h ^= (cBDUnit == null) ? 0 : cBDUnit.hashCode();
    h *= 1000003;
    h ^= (cBDPips == null) ? 0 : cBDPips.hashCode();
    h *= 1000003;
    h ^= (category == null) ? 0 : category.hashCode();
    h *= 1000003;
    h ^= Integer.hashCode(sortOrder);
    return h;
  }

  /**
   * Mutable collector for Product values. It holds the three primitive properties boxed, so that
   * null can mean "not set yet".
   */
  static final class Builder extends Product.Builder {
    private Long id;
    private String name;
    private String brand;
    private List<Unit> units;
    private Unit lowestUnit;
    private String type;
    private String image;
    private Boolean preorderEnabled;
    private String description;
    private StrainInfo strainInfo;
    private Double tHCContent;
    private Double cBDContent;
    private String tHCUnit;
    private Double tHCPips;
    private String cBDUnit;
    private Double cBDPips;
    private ProductCategory category;
    private Integer sortOrder;
    /**
     * Nested builder for strainInfo, created only on request; once it exists, its result wins over
     * the strainInfo field at build time.
     */
    private StrainInfo.Builder strainInfoBuilder;

    /**
     * Starts with every property unset, so autoBuild fails until id, preorderEnabled and sortOrder
     * are given.
     */
    Builder() {
    }

    /**
     * Copies every property from source and leaves strainInfoBuilder null. The primitives are
     * boxed on the way in, so a builder made this way already passes the required checks.
     */
    Builder(Product source) {
      this.id = source.getId();
      this.name = source.getName();
      this.brand = source.getBrand();
      this.units = source.getUnits();
      this.lowestUnit = source.getLowestUnit();
      this.type = source.getType();
      this.image = source.getImage();
      this.preorderEnabled = source.isPreorderEnabled();
      this.description = source.getDescription();
      this.strainInfo = source.getStrainInfo();
      this.tHCContent = source.getTHCContent();
      this.cBDContent = source.getCBDContent();
      this.tHCUnit = source.getTHCUnit();
      this.tHCPips = source.getTHCPips();
      this.cBDUnit = source.getCBDUnit();
      this.cBDPips = source.getCBDPips();
      this.category = source.getCategory();
      this.sortOrder = source.getSortOrder();
    }

    /**
     * Each setter overwrites its value and returns this for chaining, so repeated calls keep the
     * last value.
     */
    @Override
    public Product.Builder setId(long id) {
      this.id = id;
      return this;
    }

    @Override
    public Product.Builder setName(String name) {
      this.name = name;
      return this;
    }

    /**
     * Package-private, so only code in this package can set units.
     */
    @Override
    Product.Builder setUnits(List<Unit> units) {
      this.units = units;
      return this;
    }

    @Override
    public Product.Builder setLowestUnit(Unit lowestUnit) {
      this.lowestUnit = lowestUnit;
      return this;
    }

    @Override
    public Product.Builder setType(String type) {
      this.type = type;
      return this;
    }

    @Override
    public Product.Builder setImage(String image) {
      this.image = image;
      return this;
    }

    @Override
    public Product.Builder setDescription(String description) {
      this.description = description;
      return this;
    }

    @Override
    public Product.Builder setPreorderEnabled(boolean preorderEnabled) {
      this.preorderEnabled = preorderEnabled;
      return this;
    }

    @Override
    public Product.Builder setTHCPips(Double tHCPips) {
      this.tHCPips = tHCPips;
      return this;
    }

    @Override
    public Product.Builder setTHCContent(Double tHCContent) {
      this.tHCContent = tHCContent;
      return this;
    }

    @Override
    public Product.Builder setTHCUnit(String tHCUnit) {
      this.tHCUnit = tHCUnit;
      return this;
    }

    @Override
    public Product.Builder setCBDUnit(String cBDUnit) {
      this.cBDUnit = cBDUnit;
      return this;
    }

    @Override
    public Product.Builder setCBDPips(Double cBDPips) {
      this.cBDPips = cBDPips;
      return this;
    }

    @Override
    public Product.Builder setCBDContent(Double cBDContent) {
      this.cBDContent = cBDContent;
      return this;
    }

    @Override
    public Product.Builder setBrand(String brand) {
      this.brand = brand;
      return this;
    }

    @Override
    public Product.Builder setCategory(ProductCategory category) {
      this.category = category;
      return this;
    }

    @Override
    public Product.Builder setSortOrder(int sortOrder) {
      this.sortOrder = sortOrder;
      return this;
    }

    /**
     * Package-private like setUnits. If strainInfoBuilder has already been called, autoBuild
     * replaces the value set here with the nested builder's result.
     */
    @Override
    Product.Builder setStrainInfo(StrainInfo strainInfo) {
      this.strainInfo = strainInfo;
      return this;
    }

    @Override
    public StrainInfo.Builder strainInfoBuilder() {
      // The first call creates the nested builder, and later calls return that same instance.
      if (strainInfoBuilder == null) {
        if (strainInfo == null) {
          strainInfoBuilder = StrainInfo.builder();
        } else {
          // Seeds the nested builder from the current strain info and clears the field, so the
          // builder becomes the only source that autoBuild reads.
          strainInfoBuilder = strainInfo.toBuilder();
          strainInfo = null;
        }
      }
      return strainInfoBuilder;
    }

    @Override
    Product autoBuild() {
      // Whenever a nested builder was requested, its build result replaces strainInfo, even if
      // nothing on it was changed.
      if (strainInfoBuilder != null) {
        this.strainInfo = strainInfoBuilder.build();
      }
      // Gathers the name of each unset required property before throwing, so all of them are
      // reported at once. For example, a builder with only name set fails with " id
      // preorderEnabled sortOrder".
      String missing = "";
      // Only these three are required, and every object property may stay null.
      if (this.id == null) {
        missing += " id";
      }
      if (this.preorderEnabled == null) {
        missing += " preorderEnabled";
      }
      if (this.sortOrder == null) {
        missing += " sortOrder";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes id, preorderEnabled and sortOrder, which the checks above guarantee are non-null.
      return new AutoValue_Product(this.id, this.name, this.brand, this.units, this.lowestUnit, this.type, this.image, this.preorderEnabled, this.description, this.strainInfo, this.tHCContent, this.cBDContent, this.tHCUnit, this.tHCPips, this.cBDUnit, this.cBDPips, this.category, this.sortOrder);
    }
  }
}
