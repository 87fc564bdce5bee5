/*
 * Hosts a dispensary's product menu screen. onCreate inflates the app bar, sets up the product
 * list and fills instanceState with slug and storeId from the launching intent. It then creates a
 * DispensaryMenuPresenter, attaches itself as the view and passes the store returned by
 * presenter.init to both the filter and the search views. From then on, the presenter drives the
 * screen through the DispensaryMenuView methods and listens to the observables this activity
 * exposes for product clicks, info clicks and search taps. Dispensary header work such as the
 * toolbar, info, follow, dialer, directions and user actions is handed to DispensaryViewDelegate.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindDimen;
import butterknife.BindView;

import com.f2prateek.dart.Dart;
import com.github.andrewlord1990.snackbarbuilder.SnackbarBuilder;
import com.google.firebase.appindexing.Action;
import com.jakewharton.rxbinding.view.RxView;
import com.melvetix.android.R;
import com.melvetix.android.trashwheel.base.TrashwheelBaseActivity;
import com.melvetix.android.trashwheel.common.ListItemSeparatorDecoration;
import com.melvetix.android.trashwheel.preorder.dispensary.DispensaryView;
import com.melvetix.android.trashwheel.preorder.dispensary.DispensaryViewDelegate;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.filter.MenuFilter;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.filter.bottomsheet.BottomSheetFilterFragment;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.info.DispensaryInfoVM;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.productlist.LastUpdatedVH;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.productlist.ProductListAdapter;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.productlist.ProductListItemVM;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.search.MenuSearch;
import com.melvetix.android.trashwheel.preorder.shared.BagMenuIconHelper;
import com.melvetix.android.trashwheel.preorder.shared.PreorderInstanceState;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.preorder.shared.model.Product;
import com.melvetix.android.trashwheel.preorder.shared.store.DispensaryStore;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.vnext.api.models.PhoneNumber;

import java.util.List;

import melvetix.android.Henson;
import melvetix.android.core.ui.TriggerCallbackOnScroll;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class DispensaryMenuActivity extends TrashwheelBaseActivity implements DispensaryMenuView {

  /**
   * Tag under which the filter bottom sheet is shown, and later looked up again to dismiss it.
   */
  public static final String BOTTOM_SHEET_FILTER = "filter";

  @BindView(R.id.appbar_stub) ViewStub appbarStub;
  @BindView(R.id.dispensary_menu_swipe_refresh) SwipeRefreshLayout swipeRefresh;
  @BindView(R.id.dispensary_menu_product_list) RecyclerView productList;
  @BindView(R.id.dispensary_menu_search_view) MenuSearch menuSearch;
  @BindView(R.id.dispensary_more_info) View moreInfo;
  @BindDimen(R.dimen.product_list_separator_inset) int separatorInset;
  /**
   * Emits one null value per tap on the search menu item. A PublishSubject does not replay, so a
   * subscriber that joins after a tap misses that tap.
   */
  private Subject<Void, Void> searchTriggerSubject = PublishSubject.create();

  private ProductListAdapter adapter;
  private DispensaryMenuPresenter presenter;
  private DispensaryViewDelegate dispensaryViewDelegate;
  private BagMenuIconHelper bagMenuIconHelper;
  /**
   * Holds slug and storeId once Dart has injected them. It is also returned from getInstanceState.
   */
  private PreorderInstanceState instanceState = new PreorderInstanceState();


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.tw_dispensary_menu_activity);

    // Inflating the stub replaces it with the app bar layout. The returned root is then used to
    // find the filter view and to build the delegate.
    View root = appbarStub.inflate();
    MenuFilter menuFilter = root.findViewById(R.id.dispensary_menu_filter);

    // Must run before the presenter is attached, because observeProductItemClick reads adapter.
    configureProductList();

    dispensaryViewDelegate = new DispensaryViewDelegate(this, root);
    dispensaryViewDelegate.configureToolbar();
    bagMenuIconHelper = new BagMenuIconHelper(this);
    // Pull-to-refresh is turned off, so the layout only serves as a progress spinner driven by the
    // show/hide methods.
    swipeRefresh.setEnabled(false);

    // Fills instanceState from this activity's intent extras. This must happen before
    // presenter.init, which receives it.
    Dart.inject(instanceState, this);

    presenter = new DispensaryMenuPresenter();
    presenter.attachView(this);
    // presenter must already exist here, since the listener forwards to presenter::logScroll.
    productList.addOnScrollListener(new TriggerCallbackOnScroll(presenter::logScroll));

    // The filter and the search both get the same store instance that the presenter set up.
    DispensaryStore store = presenter.init(instanceState);
    menuFilter.setDispensaryStore(store);
    menuSearch.setDispensaryStore(store);
  }

  @Override
  protected void onResume() {
    super.onResume();
    presenter.logDispensaryInsightMenu();
  }

  @Override
  protected void onStop() {
    dispensaryViewDelegate.endUserAction();
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    bagMenuIconHelper.onDestroy();
    // After this call, the presenter no longer holds this activity as its view.
    presenter.detachView();

    super.onDestroy();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.tw_menu_dispensary_menu, menu);
    bagMenuIconHelper.onCreateOptionsMenu(menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled = false;

    switch (item.getItemId()) {
      case android.R.id.home:
        // Up is left unhandled here; AppCompat's onSupportNavigateUp then rebuilds the parent task
        // when Up would leave the app's task and otherwise navigates up within it.
        break;
      case R.id.dispensary_menu_search:
        // Anchors the search popup to the toolbar item's view before the presenter is told to show
        // it.
        menuSearch.setAnchorView(findViewById(R.id.dispensary_menu_search));
        searchTriggerSubject.onNext(null);
        // Returns early, so the bag helper never sees the search item. Home falls through to the
        // bag helper and then to super.
        return true;
    }

    handled = bagMenuIconHelper.onOptionsItemSelected(item);
    if (handled) {
      presenter.logBagTap();
    }

    return handled || super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    // Back first closes an open search overlay. Only a back press with no search shown logs close
    // and leaves the screen.
    if (menuSearch.isShown()) {
      menuSearch.requestHide();
    } else {
      presenter.logClose();
      super.onBackPressed();
    }
  }

  @Override
  public void renderProductList(List<? extends MappingAdapter.MappingModel> productList, boolean scrollToTop) {
    // Updates the list through a diff. scrollToTop moves the view back to the first row, for
    // example after new results replace the old ones.
    adapter.replaceItemsWithDiff(productList);
    if (scrollToTop) {
      this.productList.getLayoutManager().scrollToPosition(0);
    }
  }

  @Override
  public void showProgressIndicator() {
    // Don't trigger the refresh indicator if already refreshing.
    if (!swipeRefresh.isRefreshing()) {
      swipeRefresh.setRefreshing(true);
    }
  }

  @Override
  public void hideProgressIndicator() {
    swipeRefresh.setRefreshing(false);
  }

  @Override
  public Observable<ProductListItemVM> observeProductItemClick() {
    // Taps from the list and from the search results reach the presenter as one stream.
    return Observable.merge(adapter.observeProductItemClick(), menuSearch.observeProductItemClick());
  }

  @Override
  protected Object getInstanceState() {
    return instanceState;
  }

  @Override
  public <T> Observable.Transformer<T, T> getRetryTransformer() {
    return dispensaryViewDelegate.getRetryTransformer();
  }

  @Override
  public Observable<Void> observeDispensaryInfoClick() {
    return RxView.clicks(moreInfo);
  }

  @Override
  public void gotoDispensaryInfo(String slug, String storeId) {
    startActivity(Henson.with(this)
        .gotoDispensaryInfoActivity()
        .slug(slug)
        .storeId(storeId)
        .build()
    );
  }

  @Override
  public void gotoProductDetails(String slug, String storeId, Product product) {
    startActivity(Henson.with(this)
        .gotoProductDetailActivity()
        .product(product)
        .slug(slug)
        .storeId(storeId)
        .build()
    );
  }

  @Override
  public void renderDispensaryInfo(DispensaryInfoVM dispensaryInfoVM) {
    dispensaryViewDelegate.renderDispensaryInfo(dispensaryInfoVM);
  }

  @Override
  public void updateFollowDispensary(DispensaryInfoVM dispensaryInfoVM) {
    dispensaryViewDelegate.updateFollowDispensary(dispensaryInfoVM);
  }

  @Override
  public void gotoDialer(PhoneNumber phoneNumber) {
    dispensaryViewDelegate.gotoDialer(phoneNumber);
  }

  @Override
  public void gotoDirections(String address) {
    dispensaryViewDelegate.gotoDirections(address);
  }

  @Override
  public void gotoDispensaryReview(String slug) {
    dispensaryViewDelegate.gotoDispensaryReview(slug);
  }

  @Override
  public void logUserAction(Action action) {
    dispensaryViewDelegate.logUserAction(action);
  }

  @Override
  public Observable<DispensaryView.DispensaryAction> observeDispensaryActions() {
    return dispensaryViewDelegate.observeDispensaryActions();
  }

  @Override
  public void showError() {
    // The OK button finishes the activity, so this error ends the screen.
    new AlertDialog.Builder(this, R.style.MelvetixAlertDialogTheme)
        .setTitle(R.string.unknown_error)
        .setMessage(R.string.sorry_something_went_wrong)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
        .show();
  }

  @Override
  public void renderBottomSheetFilterVisible(boolean visible) {
    if (visible) {

      // The Henson builder is used here only to produce a Bundle holding slug and storeId, which
      // becomes the fragment's arguments.
      Bundle bundle = Henson.with(this)
          .gotoBottomSheetFilterFragment()
          .slug(instanceState.slug)
          .storeId(instanceState.storeId)
          .build()
          .getExtras();

      BottomSheetFilterFragment newFragment = new BottomSheetFilterFragment();
      newFragment.setArguments(bundle);
      newFragment.show(getSupportFragmentManager(), BOTTOM_SHEET_FILTER);

    } else {
      // The result is null when the sheet was never shown or is already gone.
      // dismissAllowingStateLoss lets the dismissal run even after the state has been saved.
      Fragment f = getSupportFragmentManager().findFragmentByTag(BOTTOM_SHEET_FILTER);
      if (f != null) {
        ((BottomSheetFilterFragment)f).dismissAllowingStateLoss();
      }
    }
  }

  @Override
  public Observable<Void> observeSearchTrigger() {
    return searchTriggerSubject;
  }

  @Override
  public void navigateToDispensaryInfo(Dispensary dispensary) {
    startActivity(Henson.with(this)
        .gotoDispensaryInfoActivity()
        .slug(instanceState.slug)
        .storeId(instanceState.storeId)
        .build()
    );
    // Turning off the transition animation and finishing makes the info screen take this one's
    // place in the back stack.
    overridePendingTransition(0, 0);
    finish();
  }

  @Override
  public void showMenuFilterProgress(boolean show) {
    // Unlike showProgressIndicator, this sets the refresh state without first checking
    // isRefreshing.
    swipeRefresh.setRefreshing(show);
  }

  @Override
  public void showMenuFilterError() {
    new SnackbarBuilder(this)
        .appendMessage(R.string.filter_failed)
        .build()
        .show();
  }

  private void configureProductList() {
    adapter = new ProductListAdapter();

    // Lets the adapter create LastUpdatedVH rows as well as product rows.
    adapter.registerFactory(LastUpdatedVH.FACTORY);
    productList.setAdapter(adapter);
    productList.setLayoutManager(new LinearLayoutManager(this));
    // Separators are inset from the left by separatorInset pixels, the value bound from the
    // product_list_separator_inset dimension.
    productList.addItemDecoration(new ListItemSeparatorDecoration()
        .setLeftInset(separatorInset)
        .skip(1)
    );
  }
}
