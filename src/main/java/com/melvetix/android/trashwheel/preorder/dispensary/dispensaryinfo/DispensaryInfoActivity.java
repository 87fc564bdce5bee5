/*
 * Hosts a tabbed dispensary screen: a ViewPager of four pages with tabs, a toolbar and actions
 * handled by DispensaryViewDelegate, and a presenter that drives the screen through the
 * DispensaryInfoView interface. onCreate fills instanceState from the intent extras, builds the
 * pager and delegates, then attaches the presenter and calls init, which moves the pager to the
 * requested page. Most view methods forward straight to the delegate. Page-change events come from
 * ViewPagerSubjectDelegate and are mapped to Page values. Review votes and flags are sent to the
 * API from here, with each request tied to the activity's STOP event.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewStub;

import butterknife.BindView;

import com.f2prateek.dart.Dart;
import com.google.firebase.appindexing.Action;
import com.melvetix.android.R;
import com.melvetix.android.adapters.common.ReviewsVoteHandler;
import com.melvetix.android.api.request.ReviewVoteRequest;
import com.melvetix.android.api.response.common.GenericResponse;
import com.melvetix.android.api.response.location.LocationReviewResponse;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.trashwheel.base.TrashwheelBaseActivity;
import com.melvetix.android.trashwheel.preorder.dispensary.DispensaryView;
import com.melvetix.android.trashwheel.preorder.dispensary.DispensaryViewDelegate;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.info.DispensaryInfoVM;
import com.melvetix.android.trashwheel.preorder.shared.BagMenuIconHelper;
import com.melvetix.android.trashwheel.ui.ViewPagerSubjectDelegate;
import com.melvetix.android.utils.AuthenticationUtils;
import com.melvetix.android.utils.RetrofitUtils;
import com.melvetix.android.utils.RxUtils;
import com.melvetix.android.vnext.api.models.PhoneNumber;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Observable;

import timber.log.Timber;

public class DispensaryInfoActivity extends TrashwheelBaseActivity implements ReviewsVoteHandler, DispensaryInfoView {

    @BindView(R.id.appbar_stub) protected ViewStub appbarStub;
    @BindView(R.id.dispensary_info_viewpager) protected ViewPager pager;

    /**
     * Shared with the pager adapter and the presenter, which read its slug, storeId and
     * selectedPage; getInstanceState also returns this same object.
     */
    private DispensaryInfoInstanceState instanceState = new DispensaryInfoInstanceState();
    private DispensaryInfoPagerAdapter pagerAdapter;
    private DispensaryViewDelegate dispensaryViewDelegate;
    private ViewPagerSubjectDelegate viewPagerSubjectDelegate;
    private AuthenticationUtils authUtils;
    private BagMenuIconHelper bagMenuIconHelper;
    private DispensaryInfoPresenter presenter;
    private TabLayout tabLayout;

    @Override
    protected Object getInstanceState() {
        return instanceState;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tw_dispensary_info_activity);

        // The stub's layout must be set before inflate, and the cast on the next line requires
        // that layout's root view to be a TabLayout.
        appbarStub.setLayoutResource(R.layout.tw_dispensary_info_tabs);
        tabLayout = (TabLayout) appbarStub.inflate();

        authUtils = MelvetixApplication.getInstance().getAuthUtils();

        // Copies the intent extras into instanceState before the adapter and presenter are
        // created, so init sees the injected slug and selectedPage instead of the defaults.
        Dart.inject(instanceState, this);

        pagerAdapter = new DispensaryInfoPagerAdapter(getSupportFragmentManager(), instanceState);
        pager.setAdapter(pagerAdapter);
        // Creates one tab per adapter page, each titled by getPageTitle.
        tabLayout.setupWithViewPager(pager);

        viewPagerSubjectDelegate = new ViewPagerSubjectDelegate(pager);

        dispensaryViewDelegate = new DispensaryViewDelegate(this, tabLayout);
        dispensaryViewDelegate.configureToolbar();

        bagMenuIconHelper = new BagMenuIconHelper(this);

        // attachView has to come before init, because init calls view.setCurrentPage on the
        // attached view.
        presenter = new DispensaryInfoPresenter();
        presenter.attachView(this);
        presenter.init(instanceState);
    }

    @Override
    protected void onStop() {
        dispensaryViewDelegate.endUserAction();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        bagMenuIconHelper.onDestroy();
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The bag icon helper gets the first chance at the item; the base class handles it only
        // when the helper returns false.
        return bagMenuIconHelper.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        bagMenuIconHelper.onCreateOptionsMenu(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void renderDispensaryInfo(DispensaryInfoVM viewModel) {
        dispensaryViewDelegate.renderDispensaryInfo(viewModel);
    }

    @Override
    public void updateFollowDispensary(DispensaryInfoVM viewModel) {
        dispensaryViewDelegate.updateFollowDispensary(viewModel);
    }

    @Override
    public void gotoDialer(PhoneNumber dispensaryPhone) {
        dispensaryViewDelegate.gotoDialer(dispensaryPhone);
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
    public <T> Observable.Transformer<T, T> getRetryTransformer() {
        return dispensaryViewDelegate.getRetryTransformer();
    }

    @Override
    public Observable<DispensaryInfoPagerAdapter.Page> observeOnPageSelectedEvent() {
        // Emits the current page first through startWith, then one Page per selection. For
        // example, if the pager sits at index 3, a new subscriber gets REVIEWS at once, and a
        // later swipe to index 1 emits DEALS.
        return viewPagerSubjectDelegate.observeOnPageSelectedEvent()
                .map(pageSelectedEvent -> pagerAdapter.getPage(pageSelectedEvent.getPosition()))
                .startWith(pagerAdapter.getPage(pager.getCurrentItem()));
    }

    @Override
    public void voteForReview(LocationReviewResponse review, int vote) {
        // Sends a plain vote (flag false) with no callback, so a failure is only logged.
        makeReviewRequest(new ReviewVoteRequest(false, vote), review.getId(), null);
    }

    @Override
    public void flagReview(long reviewId, ReviewsVoteHandler.Callback nextCallback) {
        // Flagging sends flag true with vote -1, and it passes the callback so the caller is told
        // about failures.
        makeReviewRequest(new ReviewVoteRequest(true, -1), reviewId, nextCallback);
    }

    @Override
    public void setCurrentPage(DispensaryInfoPagerAdapter.Page page) {
        // Maps the Page to its adapter index and scrolls there with animation; for example,
        // UPDATES goes to index 2.
        pager.setCurrentItem(pagerAdapter.indexOfPage(page), true);
    }

    private void makeReviewRequest(ReviewVoteRequest request, long reviewId, ReviewsVoteHandler.Callback nextCallback) {
        // The request is made only when showLoginIfNeeded returns true; otherwise the method does
        // nothing.
        if (authUtils.showLoginIfNeeded(this)) {
            Observable<GenericResponse> observable = getApi().putLocationReviewVote(
                    instanceState.slug, reviewId, RetrofitUtils.buildQueryMap(request));

            // bindUntilEvent(STOP) ends the subscription when the activity stops, so a response
            // that arrives after that is not handled.
            observable.compose(RxUtils.DefaultHttpTransformer(bindUntilEvent(ActivityEvent.STOP)))
                    .subscribe(response -> {
                        // don't need to do anything in the case of success
                    }, e -> {
                        Timber.e(e, "postLocationReview fail");
                        // voteForReview passes null here, so only callers of flagReview receive
                        // onVoteError.
                        if (nextCallback != null) {
                            nextCallback.onVoteError(e);
                        }
                    });
        }
    }

    @Override
    protected boolean shouldDisplayAuthStateErrors() {
        return true;
    }
}
