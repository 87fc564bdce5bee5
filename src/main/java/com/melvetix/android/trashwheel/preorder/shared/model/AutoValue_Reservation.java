/*
 * Holds an immutable reservation snapshot: its items, status, dispensary, time, totals, item
 * quantity and bag id. Instances can only come from the nested Builder, because the constructor is
 * private. The builder keeps every property in a boxed or nullable field, so null means "not set
 * yet". Its build() defaults the item list to empty, rejects any other unset property with one
 * message naming them all, then passes the values to the constructor. toBuilder() goes the other
 * way, seeding a builder from an existing value so that a copy can be changed. equals and hashCode
 * both cover all ten properties.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import com.melvetix.android.trashwheel.common.ImmutableList;
import com.melvetix.android.trashwheel.preorder.reservation.ReservationStatus;

import org.joda.time.DateTime;

final class AutoValue_Reservation extends Reservation {

  private final long id;
  private final ImmutableList<ProductVariant> items;
  private final ReservationStatus status;
  private final long dispensaryId;
  private final Dispensary dispensary;
  private final DateTime dateTime;
  private final double total;
  private final double subtotal;
  private final int itemQuantity;
  private final long bagId;

  private AutoValue_Reservation(
      long id,
      ImmutableList<ProductVariant> items,
      ReservationStatus status,
      long dispensaryId,
      Dispensary dispensary,
      DateTime dateTime,
      double total,
      double subtotal,
      int itemQuantity,
      long bagId) {
    this.id = id;
    this.items = items;
    this.status = status;
    this.dispensaryId = dispensaryId;
    this.dispensary = dispensary;
    this.dateTime = dateTime;
    this.total = total;
    this.subtotal = subtotal;
    this.itemQuantity = itemQuantity;
    this.bagId = bagId;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public ImmutableList<ProductVariant> getItems() {
    return items;
  }

  @Override
  public ReservationStatus getStatus() {
    return status;
  }

  @Override
  public long getDispensaryId() {
    return dispensaryId;
  }

  @Override
  public Dispensary getDispensary() {
    return dispensary;
  }

  @Override
  public DateTime getDateTime() {
    return dateTime;
  }

  @Override
  public double getTotal() {
    return total;
  }

  @Override
  public double getSubtotal() {
    return subtotal;
  }

  @Override
  public int getItemQuantity() {
    return itemQuantity;
  }

  @Override
  public long getBagId() {
    return bagId;
  }

  @Override
  public String toString() {
    return "Reservation{"
        + "id=" + id + ", "
        + "items=" + items + ", "
        + "status=" + status + ", "
        + "dispensaryId=" + dispensaryId + ", "
        + "dispensary=" + dispensary + ", "
        + "dateTime=" + dateTime + ", "
        + "total=" + total + ", "
        + "subtotal=" + subtotal + ", "
        + "itemQuantity=" + itemQuantity + ", "
        + "bagId=" + bagId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Reservation, not just this class, and reads the other side through its getters.
    if (o instanceof Reservation) {
      Reservation that = (Reservation) o;
      // Doubles are compared by their bit patterns, so two NaN totals count as equal while 0.0 and
      // -0.0 do not. Reference fields are dereferenced directly, which relies on the builder
      // having rejected nulls.
      return ((this.id == that.getId()))
           && (this.items.equals(that.getItems()))
           && (this.status.equals(that.getStatus()))
           && ((this.dispensaryId == that.getDispensaryId()))
           && (this.dispensary.equals(that.getDispensary()))
           && (this.dateTime.equals(that.getDateTime()))
           && (Double.doubleToLongBits(this.total) == Double.doubleToLongBits(that.getTotal()))
           && (Double.doubleToLongBits(this.subtotal) == Double.doubleToLongBits(that.getSubtotal()))
           && (this.itemQuantity == that.getItemQuantity())
           && ((this.bagId == that.getBagId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1. For each property, in declaration order, it multiplies by 1000003 and XORs in
    // that property's hash. Longs and doubles are folded by XORing their high 32 bits into the low
    // 32, so an id of 5 contributes 5, the same as Long.hashCode gives. It uses the same fields
    // and the same bit-level double values as equals, so equal reservations hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= items.hashCode();
    h$ *= 1000003;
    h$ ^= status.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((dispensaryId >>> 32) ^ dispensaryId);
    h$ *= 1000003;
    h$ ^= dispensary.hashCode();
    h$ *= 1000003;
    h$ ^= dateTime.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(total) >>> 32) ^ Double.doubleToLongBits(total));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(subtotal) >>> 32) ^ Double.doubleToLongBits(subtotal));
    h$ *= 1000003;
    h$ ^= itemQuantity;
    h$ *= 1000003;
    h$ ^= (int) ((bagId >>> 32) ^ bagId);
    return h$;
  }

  @Override
  public Reservation.Builder toBuilder() {
    // Copies every current value into a fresh builder. The item list is shared by reference and
    // only becomes a list builder if itemsBuilder() is called later.
    return new AutoValue_Reservation.Builder(this);
  }

  static final class Builder extends Reservation.Builder {
    /**
     * Boxed types let null mark a primitive property that has not been set yet, and build() checks
     * for that.
     */
    private Long id;
    /**
     * Items are held in one of two forms. Before itemsBuilder() is first called only items can be
     * set; after it, only this builder is used and items is cleared.
     */
    private ImmutableList.Builder<ProductVariant> itemsBuilder$;
    private ImmutableList<ProductVariant> items;
    private ReservationStatus status;
    private Long dispensaryId;
    private Dispensary dispensary;
    private DateTime dateTime;
    private Double total;
    private Double subtotal;
    private Integer itemQuantity;
    private Long bagId;
    Builder() {
    }
    /**
     * The getters' primitive values are autoboxed into the builder's fields, so every property
     * starts out set.
     */
    private Builder(Reservation source) {
      this.id = source.getId();
      this.items = source.getItems();
      this.status = source.getStatus();
      this.dispensaryId = source.getDispensaryId();
      this.dispensary = source.getDispensary();
      this.dateTime = source.getDateTime();
      this.total = source.getTotal();
      this.subtotal = source.getSubtotal();
      this.itemQuantity = source.getItemQuantity();
      this.bagId = source.getBagId();
    }
    @Override
    public Reservation.Builder setId(long id) {
      this.id = id;
      return this;
    }
    @Override
    public Reservation.Builder setItems(ImmutableList<ProductVariant> items) {
      if (items == null) {
        throw new NullPointerException("Null items");
      }
      // Once a list builder has been handed out, replacing the whole list would bypass what
      // callers put into it, so setting a list at that point is refused.
      if (itemsBuilder$ != null) {
        throw new IllegalStateException("Cannot set items after calling itemsBuilder()");
      }
      this.items = items;
      return this;
    }
    @Override
    ImmutableList.Builder<ProductVariant> itemsBuilder() {
      // Returns the same list builder on every call. The first call seeds it from any list already
      // set, for example by toBuilder(), so existing items carry over.
      if (itemsBuilder$ == null) {
        if (items == null) {
          itemsBuilder$ = new ImmutableList.Builder<>();
        } else {
          itemsBuilder$ = items.toBuilder();
          items = null;
        }
      }
      return itemsBuilder$;
    }
    @Override
    public Reservation.Builder setStatus(ReservationStatus status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }
    @Override
    public Reservation.Builder setDispensaryId(long dispensaryId) {
      this.dispensaryId = dispensaryId;
      return this;
    }
    @Override
    public Reservation.Builder setDispensary(Dispensary dispensary) {
      if (dispensary == null) {
        throw new NullPointerException("Null dispensary");
      }
      this.dispensary = dispensary;
      return this;
    }
    @Override
    public Reservation.Builder setDateTime(DateTime dateTime) {
      if (dateTime == null) {
        throw new NullPointerException("Null dateTime");
      }
      this.dateTime = dateTime;
      return this;
    }
    @Override
    public Reservation.Builder setTotal(double total) {
      this.total = total;
      return this;
    }
    @Override
    public Reservation.Builder setSubtotal(double subtotal) {
      this.subtotal = subtotal;
      return this;
    }
    @Override
    public Reservation.Builder setItemQuantity(int itemQuantity) {
      this.itemQuantity = itemQuantity;
      return this;
    }
    @Override
    public Reservation.Builder setBagId(long bagId) {
      this.bagId = bagId;
      return this;
    }
    @Override
    public Reservation build() {
      // Items are optional. A pending list builder wins; otherwise an unset list becomes an empty
      // one, so items never appears in the missing report.
      if (itemsBuilder$ != null) {
        this.items = itemsBuilder$.build();
      } else if (this.items == null) {
        this.items = new ImmutableList.Builder<ProductVariant>().build();
      }
      // Collects the name of every unset required property, each with a leading space. With id and
      // bagId unset, for example, the message is "Missing required properties: id bagId".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.status == null) {
        missing += " status";
      }
      if (this.dispensaryId == null) {
        missing += " dispensaryId";
      }
      if (this.dispensary == null) {
        missing += " dispensary";
      }
      if (this.dateTime == null) {
        missing += " dateTime";
      }
      if (this.total == null) {
        missing += " total";
      }
      if (this.subtotal == null) {
        missing += " subtotal";
      }
      if (this.itemQuantity == null) {
        missing += " itemQuantity";
      }
      if (this.bagId == null) {
        missing += " bagId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Boxed fields are unboxed here; the checks above have already thrown for any of them that
      // was null.
      return new AutoValue_Reservation(
          this.id,
          this.items,
          this.status,
          this.dispensaryId,
          this.dispensary,
          this.dateTime,
          this.total,
          this.subtotal,
          this.itemQuantity,
          this.bagId);
    }
  }

}
