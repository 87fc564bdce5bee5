/*
 * Holds strain details as an immutable value. It has six scalar properties that must all be set
 * and four lists of StrainAttribute (flavors, effects, medical and negative attributes) that
 * default to empty. Instances come only from the nested Builder. Its build() first settles each
 * list, then checks the scalars and reports every missing one in a single exception before calling
 * the private constructor. toBuilder() seeds a builder from an existing value so a modified copy
 * can be made, and equals and hashCode both cover all ten properties.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import com.melvetix.android.trashwheel.common.ImmutableList;

final class AutoValue_StrainDetails extends StrainDetails {

  private final String name;
  private final String description;
  private final Float rating;
  private final Integer reviewCount;
  private final String symbol;
  /**
   * After build() each list is non-null, though it may be empty; nothing here checks the elements.
   */
  private final ImmutableList<StrainAttribute> flavors;
  private final ImmutableList<StrainAttribute> effects;
  private final ImmutableList<StrainAttribute> medicalAttributes;
  private final ImmutableList<StrainAttribute> negativeAttributes;
  private final StrainType strainType;

  private AutoValue_StrainDetails(
      String name,
      String description,
      Float rating,
      Integer reviewCount,
      String symbol,
      ImmutableList<StrainAttribute> flavors,
      ImmutableList<StrainAttribute> effects,
      ImmutableList<StrainAttribute> medicalAttributes,
      ImmutableList<StrainAttribute> negativeAttributes,
      StrainType strainType) {
    this.name = name;
    this.description = description;
    this.rating = rating;
    this.reviewCount = reviewCount;
    this.symbol = symbol;
    this.flavors = flavors;
    this.effects = effects;
    this.medicalAttributes = medicalAttributes;
    this.negativeAttributes = negativeAttributes;
    this.strainType = strainType;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public Float getRating() {
    return rating;
  }

  @Override
  public Integer getReviewCount() {
    return reviewCount;
  }

  @Override
  public String getSymbol() {
    return symbol;
  }

  @Override
  public ImmutableList<StrainAttribute> getFlavors() {
    return flavors;
  }

  @Override
  public ImmutableList<StrainAttribute> getEffects() {
    return effects;
  }

  @Override
  public ImmutableList<StrainAttribute> getMedicalAttributes() {
    return medicalAttributes;
  }

  @Override
  public ImmutableList<StrainAttribute> getNegativeAttributes() {
    return negativeAttributes;
  }

  @Override
  public StrainType getStrainType() {
    return strainType;
  }

  @Override
  public String toString() {
    return "StrainDetails{"
        + "name=" + name + ", "
        + "description=" + description + ", "
        + "rating=" + rating + ", "
        + "reviewCount=" + reviewCount + ", "
        + "symbol=" + symbol + ", "
        + "flavors=" + flavors + ", "
        + "effects=" + effects + ", "
        + "medicalAttributes=" + medicalAttributes + ", "
        + "negativeAttributes=" + negativeAttributes + ", "
        + "strainType=" + strainType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StrainDetails) {
      StrainDetails that = (StrainDetails) o;
      // Compares against any StrainDetails through its getters. The boxed rating and reviewCount
      // are compared with equals, so they match by value rather than by identity, and a NaN rating
      // matches a NaN rating.
      return ((this.name.equals(that.getName())))
           && (this.description.equals(that.getDescription()))
           && (this.rating.equals(that.getRating()))
           && (this.reviewCount.equals(that.getReviewCount()))
           && (this.symbol.equals(that.getSymbol()))
           && (this.flavors.equals(that.getFlavors()))
           && (this.effects.equals(that.getEffects()))
           && (this.medicalAttributes.equals(that.getMedicalAttributes()))
           && (this.negativeAttributes.equals(that.getNegativeAttributes()))
           && (this.strainType.equals(that.getStrainType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same mixing as the other models: start at 1, then for each property, in declaration
    // order, multiply by 1000003 and XOR in its hash. Reordering these steps changes the values
    // produced, but the result still agrees with equals as long as both cover the same fields.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= description.hashCode();
    h$ *= 1000003;
    h$ ^= rating.hashCode();
    h$ *= 1000003;
    h$ ^= reviewCount.hashCode();
    h$ *= 1000003;
    h$ ^= symbol.hashCode();
    h$ *= 1000003;
    h$ ^= flavors.hashCode();
    h$ *= 1000003;
    h$ ^= effects.hashCode();
    h$ *= 1000003;
    h$ ^= medicalAttributes.hashCode();
    h$ *= 1000003;
    h$ ^= negativeAttributes.hashCode();
    h$ *= 1000003;
    h$ ^= strainType.hashCode();
    return h$;
  }

  @Override
  public StrainDetails.Builder toBuilder() {
    // Copies all values and shares the four list references. A list only becomes a mutable builder
    // when its matching builder method is called.
    return new AutoValue_StrainDetails.Builder(this);
  }

  static final class Builder extends StrainDetails.Builder {
    /**
     * Null in any field means that property has not been set yet. For each list, either the list
     * field or its matching Builder$ field holds the pending value, never both at once.
     */
    private String name;
    private String description;
    private Float rating;
    private Integer reviewCount;
    private String symbol;
    private ImmutableList.Builder<StrainAttribute> flavorsBuilder$;
    private ImmutableList<StrainAttribute> flavors;
    private ImmutableList.Builder<StrainAttribute> effectsBuilder$;
    private ImmutableList<StrainAttribute> effects;
    private ImmutableList.Builder<StrainAttribute> medicalAttributesBuilder$;
    private ImmutableList<StrainAttribute> medicalAttributes;
    private ImmutableList.Builder<StrainAttribute> negativeAttributesBuilder$;
    private ImmutableList<StrainAttribute> negativeAttributes;
    private StrainType strainType;
    Builder() {
    }
    /**
     * Starts with every property taken from the source, including the list references.
     */
    private Builder(StrainDetails source) {
      this.name = source.getName();
      this.description = source.getDescription();
      this.rating = source.getRating();
      this.reviewCount = source.getReviewCount();
      this.symbol = source.getSymbol();
      this.flavors = source.getFlavors();
      this.effects = source.getEffects();
      this.medicalAttributes = source.getMedicalAttributes();
      this.negativeAttributes = source.getNegativeAttributes();
      this.strainType = source.getStrainType();
    }
    @Override
    public StrainDetails.Builder setName(String name) {
      // Each setter rejects null immediately, so a bad value fails at the call site rather than
      // showing up later as a missing property in build().
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public StrainDetails.Builder setDescription(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }
    @Override
    public StrainDetails.Builder setRating(Float rating) {
      if (rating == null) {
        throw new NullPointerException("Null rating");
      }
      this.rating = rating;
      return this;
    }
    @Override
    public StrainDetails.Builder setReviewCount(Integer reviewCount) {
      if (reviewCount == null) {
        throw new NullPointerException("Null reviewCount");
      }
      this.reviewCount = reviewCount;
      return this;
    }
    @Override
    public StrainDetails.Builder setSymbol(String symbol) {
      if (symbol == null) {
        throw new NullPointerException("Null symbol");
      }
      this.symbol = symbol;
      return this;
    }
    @Override
    public StrainDetails.Builder setFlavors(ImmutableList<StrainAttribute> flavors) {
      if (flavors == null) {
        throw new NullPointerException("Null flavors");
      }
      // Refused once flavorsBuilder() has been called, because the list builder then owns the
      // flavor entries and replacing the whole list would bypass it. effects, medicalAttributes
      // and negativeAttributes follow the same rule.
      if (flavorsBuilder$ != null) {
        throw new IllegalStateException("Cannot set flavors after calling flavorsBuilder()");
      }
      this.flavors = flavors;
      return this;
    }
    @Override
    ImmutableList.Builder<StrainAttribute> flavorsBuilder() {
      // Creates the builder on the first call and returns that same builder on later calls. If a
      // list was set before, its entries seed the builder and the list field is cleared, so
      // build() takes the builder's contents instead.
      if (flavorsBuilder$ == null) {
        if (flavors == null) {
          flavorsBuilder$ = new ImmutableList.Builder<>();
        } else {
          flavorsBuilder$ = flavors.toBuilder();
          flavors = null;
        }
      }
      return flavorsBuilder$;
    }
    @Override
    public StrainDetails.Builder setEffects(ImmutableList<StrainAttribute> effects) {
      if (effects == null) {
        throw new NullPointerException("Null effects");
      }
      if (effectsBuilder$ != null) {
        throw new IllegalStateException("Cannot set effects after calling effectsBuilder()");
      }
      this.effects = effects;
      return this;
    }
    @Override
    ImmutableList.Builder<StrainAttribute> effectsBuilder() {
      // Same pattern as flavorsBuilder(), applied to effects.
      if (effectsBuilder$ == null) {
        if (effects == null) {
          effectsBuilder$ = new ImmutableList.Builder<>();
        } else {
          effectsBuilder$ = effects.toBuilder();
          effects = null;
        }
      }
      return effectsBuilder$;
    }
    @Override
    public StrainDetails.Builder setMedicalAttributes(ImmutableList<StrainAttribute> medicalAttributes) {
      if (medicalAttributes == null) {
        throw new NullPointerException("Null medicalAttributes");
      }
      if (medicalAttributesBuilder$ != null) {
        throw new IllegalStateException("Cannot set medicalAttributes after calling medicalAttributesBuilder()");
      }
      this.medicalAttributes = medicalAttributes;
      return this;
    }
    @Override
    ImmutableList.Builder<StrainAttribute> medicalAttributesBuilder() {
      // Same pattern as flavorsBuilder(), applied to medicalAttributes.
      if (medicalAttributesBuilder$ == null) {
        if (medicalAttributes == null) {
          medicalAttributesBuilder$ = new ImmutableList.Builder<>();
        } else {
          medicalAttributesBuilder$ = medicalAttributes.toBuilder();
          medicalAttributes = null;
        }
      }
      return medicalAttributesBuilder$;
    }
    @Override
    public StrainDetails.Builder setNegativeAttributes(ImmutableList<StrainAttribute> negativeAttributes) {
      if (negativeAttributes == null) {
        throw new NullPointerException("Null negativeAttributes");
      }
      if (negativeAttributesBuilder$ != null) {
        throw new IllegalStateException("Cannot set negativeAttributes after calling negativeAttributesBuilder()");
      }
      this.negativeAttributes = negativeAttributes;
      return this;
    }
    @Override
    ImmutableList.Builder<StrainAttribute> negativeAttributesBuilder() {
      // Same pattern as flavorsBuilder(), applied to negativeAttributes.
      if (negativeAttributesBuilder$ == null) {
        if (negativeAttributes == null) {
          negativeAttributesBuilder$ = new ImmutableList.Builder<>();
        } else {
          negativeAttributesBuilder$ = negativeAttributes.toBuilder();
          negativeAttributes = null;
        }
      }
      return negativeAttributesBuilder$;
    }
    @Override
    public StrainDetails.Builder setStrainType(StrainType strainType) {
      if (strainType == null) {
        throw new NullPointerException("Null strainType");
      }
      this.strainType = strainType;
      return this;
    }
    @Override
    public StrainDetails build() {
      // Lists are resolved before the required checks. A pending builder is built into its list,
      // and a list that was never touched becomes empty, so none of the four can be reported as
      // missing.
      if (flavorsBuilder$ != null) {
        this.flavors = flavorsBuilder$.build();
      } else if (this.flavors == null) {
        this.flavors = new ImmutableList.Builder<StrainAttribute>().build();
      }
      if (effectsBuilder$ != null) {
        this.effects = effectsBuilder$.build();
      } else if (this.effects == null) {
        this.effects = new ImmutableList.Builder<StrainAttribute>().build();
      }
      if (medicalAttributesBuilder$ != null) {
        this.medicalAttributes = medicalAttributesBuilder$.build();
      } else if (this.medicalAttributes == null) {
        this.medicalAttributes = new ImmutableList.Builder<StrainAttribute>().build();
      }
      if (negativeAttributesBuilder$ != null) {
        this.negativeAttributes = negativeAttributesBuilder$.build();
      } else if (this.negativeAttributes == null) {
        this.negativeAttributes = new ImmutableList.Builder<StrainAttribute>().build();
      }
      // Gathers every unset scalar, each with a leading space. A builder with only name and symbol
      // set, for example, throws "Missing required properties: description rating reviewCount
      // strainType".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.rating == null) {
        missing += " rating";
      }
      if (this.reviewCount == null) {
        missing += " reviewCount";
      }
      if (this.symbol == null) {
        missing += " symbol";
      }
      if (this.strainType == null) {
        missing += " strainType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // All ten arguments are non-null here: the lists were defaulted above and the scalars were
      // checked.
      return new AutoValue_StrainDetails(
          this.name,
          this.description,
          this.rating,
          this.reviewCount,
          this.symbol,
          this.flavors,
          this.effects,
          this.medicalAttributes,
          this.negativeAttributes,
          this.strainType);
    }
  }

}
