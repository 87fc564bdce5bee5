/*
 * Holds a named strain attribute with a score as an immutable value. It can only be created
 * through the nested Builder, because the constructor is private, and both properties are required
 * and non-null. equals accepts any StrainAttribute and compares through its getters, and hashCode
 * mixes the same two values.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

final class AutoValue_StrainAttribute extends StrainAttribute {

  private final String name;
  private final Float score;

  private AutoValue_StrainAttribute(
      String name,
      Float score) {
    this.name = name;
    this.score = score;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Float getScore() {
    return score;
  }

  @Override
  public String toString() {
    return "StrainAttribute{"
        + "name=" + name + ", "
        + "score=" + score
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StrainAttribute) {
      StrainAttribute that = (StrainAttribute) o;
      // Float.equals compares bit patterns, so NaN scores match each other while 0.0f and -0.0f do
      // not.
      return ((this.name.equals(that.getName())))
           && (this.score.equals(that.getScore()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= score.hashCode();
    return h$;
  }

  /**
   * Setters reject null immediately. build() then reports whichever of name and score was never
   * set; with only name set, for example, it throws "Missing required properties: score".
   */
  static final class Builder extends StrainAttribute.Builder {
    private String name;
    private Float score;
    Builder() {
    }
    @Override
    public StrainAttribute.Builder setName(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public StrainAttribute.Builder setScore(Float score) {
      if (score == null) {
        throw new NullPointerException("Null score");
      }
      this.score = score;
      return this;
    }
    @Override
    public StrainAttribute build() {
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.score == null) {
        missing += " score";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_StrainAttribute(
          this.name,
          this.score);
    }
  }

}
