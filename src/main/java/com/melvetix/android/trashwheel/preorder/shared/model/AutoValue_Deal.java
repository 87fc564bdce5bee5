/*
 * Holds a deal's id, image, title, details and fine print as five non-null strings with value
 * semantics: equals and hashCode cover all five, and toString lists them. The constructor rejects
 * a null in any of them with a NullPointerException naming that property. The nested Builder
 * gathers the strings through chained setters, and build reports every unset one at once before
 * constructing. The Builder(Deal) constructor seeds a builder from an existing deal so that some
 * fields can be replaced.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;


// Generated-code stand-in: what AutoValue writes for Deal (the tree has only the subclasses it extends).
final class AutoValue_Deal extends Deal {
  private final String dealId;
  private final String image;
  private final String title;
  private final String details;
  private final String finePrint;

  AutoValue_Deal(String dealId, String image, String title, String details, String finePrint) {
    // Checks run in declaration order, so when several arguments are null only the first one is
    // reported, for example "Null dealId".
    if (dealId == null) {
      throw new NullPointerException("Null dealId");
    }
    this.dealId = dealId;
    if (image == null) {
      throw new NullPointerException("Null image");
    }
    this.image = image;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (details == null) {
      throw new NullPointerException("Null details");
    }
    this.details = details;
    if (finePrint == null) {
      throw new NullPointerException("Null finePrint");
    }
    this.finePrint = finePrint;
  }

  @Override
  public String getDealId() {
    return dealId;
  }

  @Override
  public String getImage() {
    return image;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getDetails() {
    return details;
  }

  @Override
  public String getFinePrint() {
    return finePrint;
  }

  @Override
  public String toString() {
    return "Deal{"
        + "dealId=" + dealId + ", "
        + "image=" + image + ", "
        + "title=" + title + ", "
        + "details=" + details + ", "
        + "finePrint=" + finePrint
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Deal) {
      Deal that = (Deal) o;
      // Compares through the other object's getters, so any Deal holding the same five strings is
      // equal; String.equals makes the check case-sensitive.
      return (this.dealId == null ? that.getDealId() == null : this.dealId.equals(that.getDealId())) && (this.image == null ? that.getImage() == null : this.image.equals(that.getImage())) && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle())) && (this.details == null ? that.getDetails() == null : this.details.equals(that.getDetails())) && (this.finePrint == null ? that.getFinePrint() == null : this.finePrint.equals(that.getFinePrint()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each property in order, multiplies by 1000003 and XORs in its hash; since equal strings
    // hash alike, equal deals get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= (dealId == null) ? 0 : dealId.hashCode();
    h *= 1000003;
    h ^= (image == null) ? 0 : image.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (details == null) ? 0 : details.hashCode();
    h *= 1000003;
    h ^= (finePrint == null) ? 0 : finePrint.hashCode();
    return h;
  }

  static final class Builder extends Deal.Builder {
    /**
     * All five start as null, and null here means a value has not been set yet.
     */
    private String dealId;
    private String image;
    private String title;
    private String details;
    private String finePrint;

    Builder() {
    }

    Builder(Deal source) {
      this.dealId = source.getDealId();
      this.image = source.getImage();
      this.title = source.getTitle();
      this.details = source.getDetails();
      this.finePrint = source.getFinePrint();
    }

    @Override
    public Deal.Builder setDealId(String dealId) {
      this.dealId = dealId;
      return this;
    }

    @Override
    public Deal.Builder setImage(String image) {
      this.image = image;
      return this;
    }

    @Override
    public Deal.Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    @Override
    public Deal.Builder setDetails(String details) {
      this.details = details;
      return this;
    }

    @Override
    public Deal.Builder setFinePrint(String finePrint) {
      this.finePrint = finePrint;
      return this;
    }

    @Override
    public Deal build() {
      // Every check runs before the throw, so a builder with only dealId and title set fails with
      // "Missing required properties: image details finePrint". Because all five are checked here,
      // the constructor's null checks are not reached through build.
      String missing = "";
      if (this.dealId == null) {
        missing += " dealId";
      }
      if (this.image == null) {
        missing += " image";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.details == null) {
        missing += " details";
      }
      if (this.finePrint == null) {
        missing += " finePrint";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Deal(this.dealId, this.image, this.title, this.details, this.finePrint);
    }
  }
}
