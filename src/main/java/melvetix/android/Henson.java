/*
 * Builds intents for screens that take extras. with(context) wraps the context in a
 * WithContextSetState. Each of that object's goto methods creates a fresh intent builder for one
 * activity or fragment and passes it the same context. Nothing is kept beyond that context, so
 * each chain starts clean.
 */
package melvetix.android;

import android.content.Context;

/**
 * Dart's Henson entry point: one goto method a screen that takes extras, each returning that screen's
 * generated intent builder.
 */
public class Henson {
  /**
   * Only the static with method is meant to be called, so no Henson object ever exists.
   */
  private Henson() {}

  /**
   * Each call makes a new state object, so contexts from separate calls never mix.
   */
  public static WithContextSetState with(Context context) {
    return new WithContextSetState(context);
  }

  /**
   * Holds the context that every builder created by its goto methods receives.
   */
  public static class WithContextSetState {
    private final Context context;

    private WithContextSetState(Context context) {
      this.context = context;
    }

    /**
     * Returns a new builder on each call, so extras set on one builder never carry into the next.
     */
    public com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.DispensaryMenuActivity$$IntentBuilder gotoDispensaryMenuActivity() {
      return new com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.DispensaryMenuActivity$$IntentBuilder(context);
    }

    /**
     * Fragments follow the same pattern as activities: their builder also gets the context.
     */
    public com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.filter.bottomsheet.BottomSheetFilterFragment$$IntentBuilder gotoBottomSheetFilterFragment() {
      return new com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.filter.bottomsheet.BottomSheetFilterFragment$$IntentBuilder(context);
    }

    public com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.DispensaryInfoActivity$$IntentBuilder gotoDispensaryInfoActivity() {
      return new com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.DispensaryInfoActivity$$IntentBuilder(context);
    }

    public com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.reviews.DispensaryReviewsFragment$$IntentBuilder gotoDispensaryReviewsFragment() {
      return new com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.reviews.DispensaryReviewsFragment$$IntentBuilder(context);
    }

    public com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.DispensaryInfoListFragment$$IntentBuilder gotoDispensaryInfoListFragment() {
      return new com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.DispensaryInfoListFragment$$IntentBuilder(context);
    }

    public com.melvetix.android.trashwheel.preorder.reservation.detail.ReservationDetailActivity$$IntentBuilder gotoReservationDetailActivity() {
      return new com.melvetix.android.trashwheel.preorder.reservation.detail.ReservationDetailActivity$$IntentBuilder(context);
    }

    public com.melvetix.android.trashwheel.preorder.reservation.ReservationFlowActivity$$IntentBuilder gotoReservationFlowActivity() {
      return new com.melvetix.android.trashwheel.preorder.reservation.ReservationFlowActivity$$IntentBuilder(context);
    }

    public com.melvetix.android.trashwheel.preorder.reservation.complete.ReservationCompleteActivity$$IntentBuilder gotoReservationCompleteActivity() {
      return new com.melvetix.android.trashwheel.preorder.reservation.complete.ReservationCompleteActivity$$IntentBuilder(context);
    }

    public com.melvetix.android.trashwheel.preorder.productdetail.ProductDetailActivity$$IntentBuilder gotoProductDetailActivity() {
      return new com.melvetix.android.trashwheel.preorder.productdetail.ProductDetailActivity$$IntentBuilder(context);
    }
  }
}
