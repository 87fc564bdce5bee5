/*
 * Screen that shows a product's details as a list and passes user input to a presenter. onCreate
 * fills the instance state from intent extras, sets up the list, then creates the presenter,
 * attaches this view and initializes it with that state; onDestroy detaches it. Click streams come
 * from the list adapter, the user's choice in the dispensary-mismatch dialog comes through a
 * subject, and the presenter calls back to render models, show progress, messages and dialogs, or
 * navigate.
 */
package com.melvetix.android.trashwheel.preorder.productdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.f2prateek.dart.Dart;
import com.melvetix.android.R;
import com.melvetix.android.trashwheel.base.TrashwheelBaseActivity;
import com.melvetix.android.trashwheel.preorder.productdetail.ordercontrols.ProductDetailOrderControlsVM;
import com.melvetix.android.trashwheel.preorder.productdetail.unit.ProductDetailUnitVM;
import com.melvetix.android.trashwheel.preorder.shared.BagMenuIconHelper;
import com.melvetix.android.trashwheel.rx.RetryHttpError;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import java.util.List;

import melvetix.android.Henson;
import com.melvetix.android.trashwheel.ui.LoadingDialogFragment;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

@SuppressWarnings("NullableProblems")
public class ProductDetailActivity extends TrashwheelBaseActivity implements ProductDetailView {

  @BindView(R.id.product_recyclerview) RecyclerView productRecyclerView;
  @BindView(R.id.product_dispensary_closed) View dispensaryClosedView;

  private ProductDetailViewAdapter productRecyclerViewAdapter;
  private ProductDetailPresenter presenter;

  private BagMenuIconHelper bagMenuIconHelper;

  /**
   * Created up front so Dart can inject extras into it in onCreate and getInstanceState can return
   * it.
   */
  private ProductDetailInstanceState instanceState = new ProductDetailInstanceState();
  /**
   * A PublishSubject passes on only choices made after subscription; a button press with no
   * subscriber is dropped.
   */
  private Subject<ProductDetailPresenter.MismatchAction,
      ProductDetailPresenter.MismatchAction> mismatchDialogSubject =
      PublishSubject.create();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.tw_product_detail_activity);
    // Must run before presenter.init, which receives this state; it throws IllegalStateException
    // if the product extra is missing.
    Dart.inject(instanceState, this);
    bagMenuIconHelper = new BagMenuIconHelper(this);
    // Creates the adapter that the observe methods read, so it runs before the presenter is
    // attached.
    configureView();
    presenter = new ProductDetailPresenter();
    presenter.attachView(this);
    presenter.init(instanceState);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    bagMenuIconHelper.onCreateOptionsMenu(menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The bag icon helper handles the item first; the superclass sees it only if the helper
    // returns false.
    return bagMenuIconHelper.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
  }

  @Override
  public void render(List<MappingAdapter.MappingModel> productDetailModel) {
    // Diff-based replacement updates only the rows that changed; item animations are off (see
    // configureView).
    productRecyclerViewAdapter.replaceItemsWithDiff(productDetailModel);
  }

  @Override
  public void renderError() {
    Toast.makeText(this, "Error!", Toast.LENGTH_LONG).show();
  }

  @Override
  protected void onDestroy() {
    bagMenuIconHelper.onDestroy();
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  protected Object getInstanceState() {
    return instanceState;
  }

  @Override
  public Observable<ProductDetailOrderControlsVM> observeAddToBagClick() {
    return productRecyclerViewAdapter.observeAddToBagClick();
  }

  @Override
  public Observable<ProductDetailOrderControlsVM> observeIncreaseQuantityClick() {
    return productRecyclerViewAdapter.observeIncreaseQuantityClick();
  }

  @Override
  public Observable<ProductDetailOrderControlsVM> observeDecreaseQuantityClick() {
    return productRecyclerViewAdapter.observeDecreaseQuantityClick();
  }

  @Override
  public Observable<ProductDetailUnitVM> observeUnitClick() {
    return productRecyclerViewAdapter.observeUnitClick();
  }

  @Override
  public void showAddToBagMessage() {
    Toast.makeText(this, "Added to bag!", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showAddToBagProgress() {
    LoadingDialogFragment loadingFragment = new LoadingDialogFragment();
    // The "loading" tag is how hideAddToBagProgress finds this dialog again.
    loadingFragment.show(getSupportFragmentManager(), "loading");
  }

  @Override
  public void hideAddToBagProgress() {
    Fragment fragment = getSupportFragmentManager().findFragmentByTag("loading");
    if (fragment != null && fragment instanceof LoadingDialogFragment) {
      ((LoadingDialogFragment) fragment).dismissAllowingStateLoss();
    }
  }

  @Override
  public void close() {
    finish();
  }

  @Override
  public void showErrorDialog(String title, String message) {
    new AlertDialog.Builder(this, R.style.MelvetixAlertDialogTheme)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show();
  }

  @Override
  public void showMismatchDispensaryError() {
    // Both buttons push the user's choice into mismatchDialogSubject, which the presenter reads
    // through observeMismatchDialog.
    new AlertDialog.Builder(this, R.style.MelvetixAlertDialogTheme)
        .setTitle(R.string.mismatch_cart_title)
        .setMessage(R.string.mismatch_cart_msg)
        .setPositiveButton(R.string.start_new, (dialog, which) ->
            mismatchDialogSubject.onNext(ProductDetailPresenter.MismatchAction.MAKE_NEW))
        .setNegativeButton(R.string.goto_other_dispensary, (dialog, which) ->
            mismatchDialogSubject.onNext(ProductDetailPresenter.MismatchAction.GO_TO_DISPENSARY))
        .show();
  }

  @Override
  public <T> Observable.Transformer<T, T> getHttpRetryTransformer() {
    // Each call returns a new transformer bound to this activity.
    return new RetryHttpError<>(this);
  }

  @Override
  public Observable<ProductDetailPresenter.MismatchAction> observeMismatchDialog() {
    return mismatchDialogSubject;
  }

  @Override
  public void gotoDispensaryMenu(String slug) {
    Intent gotoDispensary = Henson.with(this).gotoDispensaryMenuActivity().slug(slug).build();
    // CLEAR_TOP: if the dispensary menu is already in the back stack, the activities above it,
    // including this one, are finished instead of stacking another copy.
    gotoDispensary.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(gotoDispensary);
  }

  @Override
  public void showDispensaryClosedWarning(boolean show) {
    dispensaryClosedView.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override public void showMedicalIDAlert(String medicalId) {
    // Not cancelable, so the only way out is OK, which finishes this screen.
    new AlertDialog.Builder(this, R.style.MelvetixAlertDialogTheme)
      .setTitle(R.string.tw_medical_card_notice_title)
      .setMessage(getString(R.string.tw_medical_card_notice_message_long, medicalId))
      .setPositiveButton(R.string.ok, (dialog, which) -> close())
      .setCancelable(false)
      .show();
  }

  private void configureView() {
    setTitle(R.string.title_product_detail);
    productRecyclerViewAdapter = new ProductDetailViewAdapter();
    productRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    productRecyclerView.setAdapter(productRecyclerViewAdapter);
    // No item animator, so diff updates redraw rows without change animations.
    productRecyclerView.setItemAnimator(null);
  }

}
