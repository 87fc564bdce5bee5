/*
 * Adds a bag entry with a count badge to an activity's options menu and opens the bag screen when
 * it is tapped. The constructor subscribes to bag states, and whenever the total quantity changes
 * it invalidates the options menu. That makes the framework call onCreateOptionsMenu again, which
 * rebuilds the item and sets the count through updateIcon. The activity must forward
 * onCreateOptionsMenu, onOptionsItemSelected and onDestroy to this helper; onDestroy clears the
 * subscription and drops the view references.
 */
package com.melvetix.android.trashwheel.preorder.shared;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;

import com.melvetix.android.R;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.trashwheel.common.RxSubscriptionManager;
import com.melvetix.android.trashwheel.common.RxSubscriptionManagerDelegate;
import com.melvetix.android.trashwheel.preorder.reservation.bag.MyBagState;
import com.melvetix.android.trashwheel.preorder.shared.store.MyBagStore;
import com.melvetix.android.trashwheel.util.UnknownErrorHandler;
import com.melvetix.android.utils.NavigationUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BagMenuIconHelper implements RxSubscriptionManager {

    /**
     * Holds every subscription added through addToSubscription, so onDestroy can cancel them in
     * one call.
     */
    private final RxSubscriptionManagerDelegate rxSubscriptionManager = new RxSubscriptionManagerDelegate();

    private MyBagStore store;

    private Activity activity;
    private BagMenuIcon bagIcon;

    public BagMenuIconHelper(@NonNull Activity activity){
        this.activity = activity;
        this.store = MelvetixApplication.getInstance().getMyBagStore();

        store.states()
                .subscribeOn(Schedulers.computation())
                .distinctUntilChanged(MyBagState::getTotalQuantity)
                .observeOn(AndroidSchedulers.mainThread())
                .lift(this.addToSubscription())
                .subscribe(v -> activity.invalidateOptionsMenu(), UnknownErrorHandler::doNothing);
    }

    public void onDestroy() {
        // Stops store updates from invalidating the menu of a destroyed activity before the
        // references are dropped.
        rxSubscriptionManager.clear();

        activity = null;
        bagIcon = null;
    }

    public void onCreateOptionsMenu(Menu menu) {
        MenuItem bagItem = menu.add(Menu.NONE, R.id.bag_menu_icon, Menu.NONE, R.string.view_reservation);
        bagItem.setActionView(R.layout.bag_menu_item);
        bagItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        // The root of bag_menu_item must be a BagMenuIcon, or this cast throws ClassCastException.
        bagIcon = (BagMenuIcon) bagItem.getActionView();
        // Clicks on a custom action view are sent to the activity's onOptionsItemSelected by this
        // listener, which should in turn forward them to this helper.
        bagIcon.setOnClickListener((view) -> activity.onOptionsItemSelected(bagItem));

        updateIcon();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true only for the bag item, so the activity can go on handling its other items.
        if (item.getItemId() == R.id.bag_menu_icon) {
            NavigationUtils.goToMyBag(activity);
            return true;
        }
        return false;
    }

    @Override
    public <T> Observable.Operator<T, T> addToSubscription() {
        return rxSubscriptionManager.addToSubscription();
    }

    private void updateIcon() {
        // bagIcon is null before the menu is first created and after onDestroy, so the count is
        // set only while an icon exists.
        if (bagIcon != null && store != null) {
            bagIcon.setBagCount(store.getState().getTotalQuantity());
        }
    }
}
