/*
 * Holds a product variant's id, product, unit and quantity as final fields and gives them value
 * semantics: equals and hashCode cover all four fields, and toString lists them. The nested
 * Builder collects values one chained setter at a time, and build checks that id and quantity were
 * set before passing everything to the AutoValue_ProductVariant constructor. toBuilder works the
 * other way, seeding a Builder from an existing instance so that some fields can be changed and
 * the result rebuilt.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;


// Generated-code stand-in: what AutoValue writes for ProductVariant (the tree has only the subclasses it extends).
abstract class $AutoValue_ProductVariant extends ProductVariant {
  private final long id;
  private final Product product;
  private final Unit unit;
  private final int quantity;

  $AutoValue_ProductVariant(long id, Product product, Unit unit, int quantity) {
    this.id = id;
    this.product = product;
    this.unit = unit;
    this.quantity = quantity;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public Product getProduct() {
    return product;
  }

  @Override
  public Unit getUnit() {
    return unit;
  }

  @Override
  public int getQuantity() {
    return quantity;
  }

  @Override
  public String toString() {
    return "ProductVariant{"
        + "id=" + id + ", "
        + "product=" + product + ", "
        + "unit=" + unit + ", "
        + "quantity=" + quantity
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProductVariant) {
      ProductVariant that = (ProductVariant) o;
      // Compares through the other object's getters, so any ProductVariant with the same four
      // values is equal whatever its concrete class; product and unit are compared null-safely,
      // and id and quantity with ==.
      return this.id == that.getId() && (this.product == null ? that.getProduct() == null : this.product.equals(that.getProduct())) && (this.unit == null ? that.getUnit() == null : this.unit.equals(that.getUnit())) && this.quantity == that.getQuantity();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is folded in by multiplying by 1000003 and XOR-ing in its hash; for id 5 the
    // first step gives 1000003 ^ 5 = 1000006.
    h *= 1000003;
    h ^= Long.hashCode(id);
    h *= 1000003;
    h ^= (product == null) ? 0 : product.hashCode();
    h *= 1000003;
    h ^= (unit == null) ? 0 : unit.hashCode();
    h *= 1000003;
    h ^= Integer.hashCode(quantity);
    return h;
  }

  @Override
  public ProductVariant.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends ProductVariant.Builder {
    /**
     * Boxed so that null means a value was never set; product and unit have no such check and may
     * stay null.
     */
    private Long id;
    private Product product;
    private Unit unit;
    private Integer quantity;

    Builder() {
    }

    Builder(ProductVariant source) {
      this.id = source.getId();
      this.product = source.getProduct();
      this.unit = source.getUnit();
      this.quantity = source.getQuantity();
    }

    @Override
    public ProductVariant.Builder setId(long id) {
      this.id = id;
      return this;
    }

    @Override
    public ProductVariant.Builder setProduct(Product product) {
      this.product = product;
      return this;
    }

    @Override
    public ProductVariant.Builder setUnit(Unit unit) {
      this.unit = unit;
      return this;
    }

    @Override
    public ProductVariant.Builder setQuantity(int quantity) {
      this.quantity = quantity;
      return this;
    }

    @Override
    public ProductVariant build() {
      String missing = "";
      // Names of unset required properties are appended in order, so a builder with neither set
      // fails with "Missing required properties: id quantity".
      if (this.id == null) {
        missing += " id";
      }
      if (this.quantity == null) {
        missing += " quantity";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ProductVariant(this.id, this.product, this.unit, this.quantity);
    }
  }
}
