/*
 * Immutable snapshot of the shopping bag: its server id, two load states, the last bag error, the
 * chosen dispensary, the line items, the user info and the finished reservation. builder() fills
 * every field except the nullable error with a sentinel or an empty value. The custom build()
 * always derives the per-product quantity map from the items before finishing, so that map cannot
 * drift from the item list. The read helpers (hasBag, getTotalQuantity, getSubtotal,
 * getProductQuantityInBag) compute their answers from that snapshot and never change it.
 */
package com.melvetix.android.trashwheel.preorder.reservation.bag;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.melvetix.android.trashwheel.common.ImmutableList;
import com.melvetix.android.trashwheel.preorder.reservation.info.ReservationUserInfo;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.preorder.shared.model.Product;
import com.melvetix.android.trashwheel.preorder.shared.model.ProductVariant;
import com.melvetix.android.trashwheel.preorder.shared.model.Reservation;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@AutoValue
public abstract class MyBagState {

  /**
   * Sentinel id meaning no bag exists on the server yet; hasBag compares against it.
   */
  public static final long NO_BAG_ID = -1L;

  public abstract long getId();

  public abstract LoadState getBagState();

  @Nullable
  public abstract Throwable getBagError();

  public abstract LoadState getAddToBagState();

  public abstract Dispensary getDispensary();

  public abstract ImmutableList<ProductVariant> getItems();

  public abstract ReservationUserInfo getUserInfo();

  public abstract Reservation getCompletedReservation();

  public abstract Builder toBuilder();

  /**
   * Sums quantities per product id across all variants. Its setter is package-private and build()
   * overwrites it on every build, so callers cannot supply their own.
   */
  public abstract Map<Long, Integer> getProductQuantityMap();

  /**
   * Starts every field at a sentinel (NO_BAG_ID, NONE objects, INIT states, empty collections).
   * The result can be built at once without the required-property check failing; only the nullable
   * bag error is left unset.
   */
  public static Builder builder() {
    return new AutoValue_MyBagState.Builder()
        .setId(NO_BAG_ID)
        .setUserInfo(ReservationUserInfo.NONE)
        .setCompletedReservation(Reservation.NONE)
        .setAddToBagState(LoadState.INIT)
        .setBagState(LoadState.INIT)
        .setDispensary(Dispensary.NONE)
        .setItems(ImmutableList.empty())
        .setProductQuantityMap(Collections.emptyMap());
  }

  @AutoValue.Builder
  public static abstract class Builder {

    public abstract Builder setId(long id);

    public abstract Builder setBagError(Throwable bagError);

    public abstract Builder setBagState(LoadState bagState);

    public abstract Builder setAddToBagState(LoadState addToBagState);

    public abstract Builder setUserInfo(ReservationUserInfo userInfo);

    public abstract Builder setCompletedReservation(Reservation completedReservation);

    public abstract Builder setDispensary(Dispensary dispensary);

    abstract Builder setProductQuantityMap(Map<Long, Integer> productQuantityMap);

    abstract ImmutableList<ProductVariant> getItems();

    public abstract Builder setItems(ImmutableList<ProductVariant> items);

    public abstract ImmutableList.Builder<ProductVariant> itemsBuilder();

    /**
     * Wraps a plain list in an ImmutableList so callers can pass an ordinary List.
     */
    public Builder setItems(List<ProductVariant> items) {
      return setItems(new ImmutableList<>(items));
    }

    /**
     * Rebuilds the quantity map from getItems() before building. Example: variants of product 7
     * with quantities 2 and 3 plus product 9 with quantity 1 give {7=5, 9=1}.
     */
    public MyBagState build() {
      HashMap<Long, Integer> productQuantityMap = new HashMap<>();

      for (ProductVariant productVariant : getItems()) {
        long productId = productVariant.getProduct().getId();

        // Seeds a zero the first time a product id is seen, so the get below never unboxes a
        // missing value.
        if (!productQuantityMap.containsKey(productId)) {
          productQuantityMap.put(productId, 0);
        }

        int currentQuantity = productQuantityMap.get(productId);
        productQuantityMap.put(productId, currentQuantity + productVariant.getQuantity());
      }

      setProductQuantityMap(productQuantityMap);

      return internalbuild();
    }

    abstract MyBagState internalbuild();
  }

  public boolean hasDispensary() {
    return getDispensary() != Dispensary.NONE;
  }

  /**
   * Both conditions are needed: a real id alone is not enough. For example, id 42 with state
   * IN_PROGRESS returns false.
   */
  public boolean hasBag() {
    return getId() != NO_BAG_ID && getBagState() == LoadState.SUCCESS;
  }

  public int getTotalQuantity() {
    int totalQuantity = 0;
    for (ProductVariant item : getItems()) {
      totalQuantity += item.getQuantity();
    }
    return totalQuantity;
  }

  /**
   * Price times quantity per item, summed as a double. For example, 2 at 10.0 plus 1 at 4.5 gives
   * 24.5.
   */
  public double getSubtotal() {
    double subtotal = 0;
    for (ProductVariant item : getItems()) {
      subtotal += item.getUnit().getPrice() * item.getQuantity();
    }
    return subtotal;
  }

  /**
   * Looks up the derived map by product id and returns 0 for products not in the bag.
   */
  public int getProductQuantityInBag(Product product) {
    long productId = product.getId();
    if (getProductQuantityMap().containsKey(productId)) {
      return getProductQuantityMap().get(productId);
    } else {
      return 0;
    }
  }
}
