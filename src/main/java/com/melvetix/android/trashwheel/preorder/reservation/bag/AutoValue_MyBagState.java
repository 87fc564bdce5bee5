/*
 * Immutable value class behind MyBagState, plus the Builder used to copy and change it. toBuilder
 * copies every field into a new Builder, and the setters null-check and replace single fields.
 * internalbuild then checks the required fields and constructs a new instance. Every field except
 * bagError must be non-null, so equals and hashCode dereference them directly. Items may instead
 * be assembled through itemsBuilder, which takes over from setItems once called.
 */
package com.melvetix.android.trashwheel.preorder.reservation.bag;

import android.support.annotation.Nullable;

import com.melvetix.android.trashwheel.common.ImmutableList;
import com.melvetix.android.trashwheel.preorder.reservation.info.ReservationUserInfo;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.preorder.shared.model.ProductVariant;
import com.melvetix.android.trashwheel.preorder.shared.model.Reservation;

import java.util.Map;

@SuppressWarnings("ALL")
final class AutoValue_MyBagState extends MyBagState {

  private final long id;

  private final Dispensary dispensary;

  private final ImmutableList<ProductVariant> items;

  private final Map<Long, Integer> productQuantityMap;

  private final ReservationUserInfo userInfo;

  private final Reservation completedReservation;

  private final LoadState addToBagState;

  private final Throwable bagError;

  private final LoadState bagState;

  /**
   * Private so the Builder, which has already rejected missing required values, is the only way
   * in; only bagError may arrive as null.
   */
  private AutoValue_MyBagState(
      long id,
      Dispensary dispensary,
      ImmutableList<ProductVariant> items,
      Map<Long, Integer> productQuantityMap,
      ReservationUserInfo userInfo,
      Reservation completedReservation,
      LoadState addToBagState,
      @Nullable Throwable bagError,
      LoadState bagState) {
    this.id = id;
    this.dispensary = dispensary;
    this.items = items;
    this.productQuantityMap = productQuantityMap;
    this.userInfo = userInfo;
    this.completedReservation = completedReservation;
    this.addToBagState = addToBagState;
    this.bagError = bagError;
    this.bagState = bagState;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public Dispensary getDispensary() {
    return dispensary;
  }

  @Override
  public ImmutableList<ProductVariant> getItems() {
    return items;
  }

  @Override
  public Map<Long, Integer> getProductQuantityMap() {
    return productQuantityMap;
  }

  @Override
  public ReservationUserInfo getUserInfo() {
    return userInfo;
  }

  @Override
  public Reservation getCompletedReservation() {
    return completedReservation;
  }

  @Override
  public LoadState getAddToBagState() {
    return addToBagState;
  }

  @Override
  @Nullable
  public Throwable getBagError() {
    return bagError;
  }

  @Override
  public LoadState getBagState() {
    return bagState;
  }

  @Override
  public String toString() {
    return "MyBagState{"
        + "id=" + id
        + ", dispensary=" + dispensary
        + ", items=" + items
        + ", productQuantityMap=" + productQuantityMap
        + ", userInfo=" + userInfo
        + ", completedReservation=" + completedReservation
        + ", addToBagState=" + addToBagState
        + ", bagError=" + bagError
        + ", bagState=" + bagState
        + "}";
  }

  /**
   * Accepts any MyBagState, not only this class, by comparing through the getters. bagError is the
   * only field compared null-safely because it is the only nullable one.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MyBagState) {
      MyBagState that = (MyBagState) o;
      return (this.id == that.getId())
           && (this.dispensary.equals(that.getDispensary()))
           && (this.items.equals(that.getItems()))
           && (this.productQuantityMap.equals(that.getProductQuantityMap()))
           && (this.userInfo.equals(that.getUserInfo()))
           && (this.completedReservation.equals(that.getCompletedReservation()))
           && (this.addToBagState.equals(that.getAddToBagState()))
           && ((this.bagError == null) ? (that.getBagError() == null) : this.bagError.equals(that.getBagError()))
           && (this.bagState.equals(that.getBagState()));
    }
    return false;
  }

  /**
   * Folds each field in declaration order: multiply by 1000003, then XOR in the field's hash. The
   * long id is reduced to 32 bits by XOR-ing its halves. For id -1, (-1 >>> 32) ^ -1 is
   * 0xFFFFFFFF00000000, whose int cast is 0, so a reset bag's id adds nothing. A null bagError
   * also contributes 0.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= dispensary.hashCode();
    h *= 1000003;
    h ^= items.hashCode();
    h *= 1000003;
    h ^= productQuantityMap.hashCode();
    h *= 1000003;
    h ^= userInfo.hashCode();
    h *= 1000003;
    h ^= completedReservation.hashCode();
    h *= 1000003;
    h ^= addToBagState.hashCode();
    h *= 1000003;
    h ^= (bagError == null) ? 0 : bagError.hashCode();
    h *= 1000003;
    h ^= bagState.hashCode();
    return h;
  }

  /**
   * The new Builder starts with every current value, so a caller sets only what changes.
   */
  @Override
  public MyBagState.Builder toBuilder() {
    return new AutoValue_MyBagState.Builder(this);
  }

  /**
   * Fields mirror the value class, but id is a Long so that an unset id (null) can be told apart
   * from any real value during the required-field check.
   */
  static final class Builder extends MyBagState.Builder {
    /**
     * Non-null once itemsBuilder has been called; from then on it, not items, holds the list
     * contents.
     */
    private ImmutableList.Builder<ProductVariant> itemsBuilder$;
    private Long id;
    private Dispensary dispensary;
    private ImmutableList<ProductVariant> items;
    private Map<Long, Integer> productQuantityMap;
    private ReservationUserInfo userInfo;
    private Reservation completedReservation;
    private LoadState addToBagState;
    private Throwable bagError;
    private LoadState bagState;
    /**
     * Starts with every field null, so all required fields must be set before building.
     */
    Builder() {
    }
    /**
     * Copies an existing state. The items list is taken as is and becomes a builder only if
     * itemsBuilder is requested.
     */
    private Builder(MyBagState source) {
      this.id = source.getId();
      this.dispensary = source.getDispensary();
      this.items = source.getItems();
      this.productQuantityMap = source.getProductQuantityMap();
      this.userInfo = source.getUserInfo();
      this.completedReservation = source.getCompletedReservation();
      this.addToBagState = source.getAddToBagState();
      this.bagError = source.getBagError();
      this.bagState = source.getBagState();
    }
    @Override
    public MyBagState.Builder setId(long id) {
      this.id = id;
      return this;
    }
    @Override
    public MyBagState.Builder setDispensary(Dispensary dispensary) {
      if (dispensary == null) {
        throw new NullPointerException("Null dispensary");
      }
      this.dispensary = dispensary;
      return this;
    }
    /**
     * Rejected once itemsBuilder has been handed out, because that builder's contents would
     * replace this list at build time.
     */
    @Override
    public MyBagState.Builder setItems(ImmutableList<ProductVariant> items) {
      if (items == null) {
        throw new NullPointerException("Null items");
      }
      if (itemsBuilder$ != null) {
        throw new IllegalStateException("Cannot set items after calling itemsBuilder()");
      }
      this.items = items;
      return this;
    }
    @Override
    public ImmutableList.Builder<ProductVariant> itemsBuilder() {
      if (itemsBuilder$ == null) {
        if (items == null) {
          itemsBuilder$ = new ImmutableList.Builder<ProductVariant>();
        } else {
          itemsBuilder$ = items.toBuilder();
          items = null;
        }
      }
      return itemsBuilder$;
    }
    @Override
    ImmutableList<ProductVariant> getItems() {
      if (itemsBuilder$ != null) {
        return itemsBuilder$.build();
      }
      if (items == null) {
        items = new ImmutableList.Builder<ProductVariant>().build();
      }
      return items;
    }
    @Override
    MyBagState.Builder setProductQuantityMap(Map<Long, Integer> productQuantityMap) {
      if (productQuantityMap == null) {
        throw new NullPointerException("Null productQuantityMap");
      }
      this.productQuantityMap = productQuantityMap;
      return this;
    }
    @Override
    public MyBagState.Builder setUserInfo(ReservationUserInfo userInfo) {
      if (userInfo == null) {
        throw new NullPointerException("Null userInfo");
      }
      this.userInfo = userInfo;
      return this;
    }
    @Override
    public MyBagState.Builder setCompletedReservation(Reservation completedReservation) {
      if (completedReservation == null) {
        throw new NullPointerException("Null completedReservation");
      }
      this.completedReservation = completedReservation;
      return this;
    }
    @Override
    public MyBagState.Builder setAddToBagState(LoadState addToBagState) {
      if (addToBagState == null) {
        throw new NullPointerException("Null addToBagState");
      }
      this.addToBagState = addToBagState;
      return this;
    }
    /**
     * The only setter that accepts null; passing null clears any previous error.
     */
    @Override
    public MyBagState.Builder setBagError(@Nullable Throwable bagError) {
      this.bagError = bagError;
      return this;
    }
    @Override
    public MyBagState.Builder setBagState(LoadState bagState) {
      if (bagState == null) {
        throw new NullPointerException("Null bagState");
      }
      this.bagState = bagState;
      return this;
    }
    @Override
    MyBagState internalbuild() {
      if (itemsBuilder$ != null) {
        this.items = itemsBuilder$.build();
      } else if (this.items == null) {
        this.items = new ImmutableList.Builder<ProductVariant>().build();
      }
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.dispensary == null) {
        missing += " dispensary";
      }
      if (this.productQuantityMap == null) {
        missing += " productQuantityMap";
      }
      if (this.userInfo == null) {
        missing += " userInfo";
      }
      if (this.completedReservation == null) {
        missing += " completedReservation";
      }
      if (this.addToBagState == null) {
        missing += " addToBagState";
      }
      if (this.bagState == null) {
        missing += " bagState";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_MyBagState(
          this.id,
          this.dispensary,
          this.items,
          this.productQuantityMap,
          this.userInfo,
          this.completedReservation,
          this.addToBagState,
          this.bagError,
          this.bagState);
    }
  }

}
