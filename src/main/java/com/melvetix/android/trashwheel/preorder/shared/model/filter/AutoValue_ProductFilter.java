/*
 * Holds the nine properties of a ProductFilter in final fields, returns them through the getters
 * and compares them field by field in equals and hashCode. New instances come only from the nested
 * Builder. ProductFilter.builder() starts one with every property set, and toBuilder() copies an
 * existing instance into one. build() checks that every property is present before calling the
 * private constructor.
 */
package com.melvetix.android.trashwheel.preorder.shared.model.filter;

import java.util.List;

final class AutoValue_ProductFilter extends ProductFilter {

  private final String title;
  private final int icon;
  private final boolean selected;
  /**
   * Stored as passed in, since neither the builder nor the constructor copies the list, so this
   * instance shares the list object its builder was given.
   */
  private final List<ProductFilter> children;
  private final String type;
  private final int filteredCount;
  private final String aggregateKey;
  private final FilterStrategies.FilterStrategy filterStrategy;
  private final SortingStrategies.SortingStrategy sortingStrategy;

  /**
   * Private so that instances come only from Builder.build(), after it has checked that no
   * property is unset.
   */
  private AutoValue_ProductFilter(
      String title,
      int icon,
      boolean selected,
      List<ProductFilter> children,
      String type,
      int filteredCount,
      String aggregateKey,
      FilterStrategies.FilterStrategy filterStrategy,
      SortingStrategies.SortingStrategy sortingStrategy) {
    this.title = title;
    this.icon = icon;
    this.selected = selected;
    this.children = children;
    this.type = type;
    this.filteredCount = filteredCount;
    this.aggregateKey = aggregateKey;
    this.filterStrategy = filterStrategy;
    this.sortingStrategy = sortingStrategy;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public int getIcon() {
    return icon;
  }

  @Override
  public boolean isSelected() {
    return selected;
  }

  @Override
  public List<ProductFilter> getChildren() {
    return children;
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public int getFilteredCount() {
    return filteredCount;
  }

  @Override
  public String getAggregateKey() {
    return aggregateKey;
  }

  /**
   * Package-private like the abstract getter, so code outside this package applies the strategy
   * through ProductFilter.filter instead of reading it.
   */
  @Override
  FilterStrategies.FilterStrategy getFilterStrategy() {
    return filterStrategy;
  }

  @Override
  public SortingStrategies.SortingStrategy getSortingStrategy() {
    return sortingStrategy;
  }

  @Override
  public String toString() {
    // Lists every property in declaration order, e.g. ProductFilter{title=Flower, icon=0,
    // selected=false, ...}; children print through the list's own toString, so nested filters
    // appear inside their parent.
    return "ProductFilter{"
        + "title=" + title + ", "
        + "icon=" + icon + ", "
        + "selected=" + selected + ", "
        + "children=" + children + ", "
        + "type=" + type + ", "
        + "filteredCount=" + filteredCount + ", "
        + "aggregateKey=" + aggregateKey + ", "
        + "filterStrategy=" + filterStrategy + ", "
        + "sortingStrategy=" + sortingStrategy
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ProductFilter, not just this class, and reads the other side through its
    // getters; calling equals on each field directly works because build() never lets a reference
    // field be null.
    if (o instanceof ProductFilter) {
      ProductFilter that = (ProductFilter) o;
      return this.title.equals(that.getTitle())
          && this.icon == that.getIcon()
          && this.selected == that.isSelected()
          && this.children.equals(that.getChildren())
          && this.type.equals(that.getType())
          && this.filteredCount == that.getFilteredCount()
          && this.aggregateKey.equals(that.getAggregateKey())
          && this.filterStrategy.equals(that.getFilterStrategy())
          && this.sortingStrategy.equals(that.getSortingStrategy());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each property in the same order equals compares them, so
    // equal filters hash equally; the boolean maps to 1231 or 1237, the values Boolean.hashCode
    // uses.
    int h = 1;
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.icon;
    h *= 1000003;
    h ^= this.selected ? 1231 : 1237;
    h *= 1000003;
    h ^= this.children.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.filteredCount;
    h *= 1000003;
    h ^= this.aggregateKey.hashCode();
    h *= 1000003;
    h ^= this.filterStrategy.hashCode();
    h *= 1000003;
    h ^= this.sortingStrategy.hashCode();
    return h;
  }

  @Override
  public ProductFilter.Builder toBuilder() {
    // Copies every property into a new builder so a caller can change a few and build a new
    // filter, leaving this instance as it is.
    return new AutoValue_ProductFilter.Builder(this);
  }

  /**
   * icon, selected and filteredCount are boxed so that null can mean not yet set, which a
   * primitive default such as 0 or false could not show.
   */
  static final class Builder extends ProductFilter.Builder {
    private String title;
    private Integer icon;
    private Boolean selected;
    private List<ProductFilter> children;
    private String type;
    private Integer filteredCount;
    private String aggregateKey;
    private FilterStrategies.FilterStrategy filterStrategy;
    private SortingStrategies.SortingStrategy sortingStrategy;
    /**
     * Starts with every property unset; ProductFilter.builder() fills them all with defaults right
     * after.
     */
    Builder() {
    }
    private Builder(ProductFilter source) {
      this.title = source.getTitle();
      this.icon = source.getIcon();
      this.selected = source.isSelected();
      this.children = source.getChildren();
      this.type = source.getType();
      this.filteredCount = source.getFilteredCount();
      this.aggregateKey = source.getAggregateKey();
      this.filterStrategy = source.getFilterStrategy();
      this.sortingStrategy = source.getSortingStrategy();
    }
    @Override
    public ProductFilter.Builder setTitle(String title) {
      // Each setter for a reference property rejects null at once, so build() only has to catch
      // properties that were never set.
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public ProductFilter.Builder setIcon(int icon) {
      this.icon = icon;
      return this;
    }
    @Override
    public ProductFilter.Builder setSelected(boolean selected) {
      this.selected = selected;
      return this;
    }
    @Override
    public ProductFilter.Builder setChildren(List<ProductFilter> children) {
      if (children == null) {
        throw new NullPointerException("Null children");
      }
      this.children = children;
      return this;
    }
    @Override
    public ProductFilter.Builder setType(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public ProductFilter.Builder setFilteredCount(int filteredCount) {
      this.filteredCount = filteredCount;
      return this;
    }
    @Override
    public ProductFilter.Builder setAggregateKey(String aggregateKey) {
      if (aggregateKey == null) {
        throw new NullPointerException("Null aggregateKey");
      }
      this.aggregateKey = aggregateKey;
      return this;
    }
    @Override
    public ProductFilter.Builder setFilterStrategy(FilterStrategies.FilterStrategy filterStrategy) {
      if (filterStrategy == null) {
        throw new NullPointerException("Null filterStrategy");
      }
      this.filterStrategy = filterStrategy;
      return this;
    }
    @Override
    public ProductFilter.Builder setSortingStrategy(SortingStrategies.SortingStrategy sortingStrategy) {
      if (sortingStrategy == null) {
        throw new NullPointerException("Null sortingStrategy");
      }
      this.sortingStrategy = sortingStrategy;
      return this;
    }
    @Override
    public ProductFilter build() {
      // Gathers every unset property into one message before failing, e.g. a builder with only
      // title and type set reports icon, selected, children, filteredCount, aggregateKey,
      // filterStrategy and sortingStrategy together.
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.icon == null) {
        missing += " icon";
      }
      if (this.selected == null) {
        missing += " selected";
      }
      if (this.children == null) {
        missing += " children";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.filteredCount == null) {
        missing += " filteredCount";
      }
      if (this.aggregateKey == null) {
        missing += " aggregateKey";
      }
      if (this.filterStrategy == null) {
        missing += " filterStrategy";
      }
      if (this.sortingStrategy == null) {
        missing += " sortingStrategy";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed values unbox here and cannot be null, because any missing property made the
      // check above throw.
      return new AutoValue_ProductFilter(
          this.title,
          this.icon,
          this.selected,
          this.children,
          this.type,
          this.filteredCount,
          this.aggregateKey,
          this.filterStrategy,
          this.sortingStrategy);
    }
  }

}
