/*
 * Drives the dispensary screen's collapsing header: it fills ButterKnife-bound views from a
 * DispensaryInfoVM, loads cover and logo images with Glide, and turns taps on call, directions,
 * review and the follow box into DispensaryAction values on one PublishSubject, read through
 * observeDispensaryActions. The navigation methods for dialer, directions and review are the
 * responses to those actions, and review and follow first pass a login check. The title fade
 * depends on measured heights, so configureToolbar and each render schedule a one-shot layout
 * listener that rebuilds the offset animator. logUserAction and endUserAction bracket one Firebase
 * user action through a shared field.
 */
package com.melvetix.android.trashwheel.preorder.dispensary;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.elyeproj.loaderviewlibrary.LoaderImageView;
import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.melvetix.android.R;
import com.melvetix.android.components.glide.MaskTransformation;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.services.ThumborModelBuilder;
import com.melvetix.android.trashwheel.base.TrashwheelBaseActivity;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.info.DispensaryInfoVM;
import com.melvetix.android.trashwheel.rx.RetryHttpError;
import com.melvetix.android.trashwheel.ui.AppBarAlphaAnimator;
import com.melvetix.android.trashwheel.ui.OpenStatusDecorator;
import com.melvetix.android.trashwheel.ui.TextViewHelper;
import com.melvetix.android.utils.AuthenticationUtils;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.vnext.api.models.PhoneNumber;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class DispensaryViewDelegate implements DispensaryView {
    /**
     * A PublishSubject keeps no history, so taps emitted before anyone subscribes are lost.
     */
    private Subject<DispensaryAction, DispensaryAction> dispensaryActionSubject = PublishSubject.create();
    private TrashwheelBaseActivity activity;
    private AuthenticationUtils authUtils;

    /**
     * Optional view whose height is kept out of the title-fade range; when null the whole app bar
     * height is used.
     */
    @Nullable
    private View toolbarChildView;
    /**
     * Last action started by logUserAction; endUserAction ends only this one, so starting a second
     * overwrites the first.
     */
    private Action userViewAction;
    /**
     * Current fade listener, kept so it can be removed before a replacement is added.
     */
    @Nullable
    private AppBarLayout.OnOffsetChangedListener toolbarAlphaListener;

    @BindView(R.id.dispensary_menu_toolbar)
    Toolbar toolbar;

    @BindView(R.id.dispensary_menu_appbar)
    AppBarLayout appBarLayout;

    @BindView(R.id.dispensary_menu_hero_image)
    ImageView heroImage;

    @BindView(R.id.dispensary_name)
    LoaderTextView dispensaryName;

    @BindView(R.id.dispensary_logo)
    LoaderImageView dispensaryLogo;

    @BindView(R.id.dispensary_status)
    LoaderTextView dispensaryStatus;

    @BindView(R.id.dispensary_tag_line)
    LoaderTextView dispensaryTagLine;

    @BindView(R.id.dispensary_ratings_and_distance)
    LoaderTextView ratingsAndDistance;

    @BindView(R.id.dispensary_rating_bar)
    RatingBar ratingBar;

    @BindView(R.id.dispensary_follow)
    CheckBox followCheckbox;

    @BindView(R.id.dispensary_action_buttons)
    View actionButtons;

    @BindView(R.id.dispensary_following_info_buttons)
    View followingInfoButtons;

    @BindView(R.id.dispensary_action_call)
    View callAction;

    @BindView(R.id.dispensary_more_info)
    Button moreInfo;

    @BindColor(R.color.preorder_control_active)
    int preorderControlActive;

    /**
     * Binds annotated fields and click handlers against the activity's view tree, so the
     * activity's content must already be set; the auth helper comes from the application
     * singleton.
     */
    public DispensaryViewDelegate(final TrashwheelBaseActivity activity, @Nullable View childContent) {
        this.authUtils = MelvetixApplication.getInstance().getAuthUtils();
        this.activity = activity;
        this.toolbarChildView = childContent;
        ButterKnife.bind(this, activity);
    }

    /**
     * Fills the header from the view model and reveals the rating, action and follow rows; the
     * toolbar fade is rebuilt afterwards because new text or images can change the app bar's
     * height.
     */
    public void renderDispensaryInfo(DispensaryInfoVM vm) {
        activity.setTitle(vm.getName());

        // Toolbar views(scrollable)
        dispensaryName.setText(vm.getName());

        updateHeroImage(vm.getCoverPhoto());

        updateLogo(vm.getLogo());

        // With no open status the row is set to GONE, so it takes no space instead of showing an
        // empty line.
        if (vm.hasOpenStatus()){
            dispensaryStatus.setVisibility(View.VISIBLE);
            dispensaryStatus.setText(OpenStatusDecorator.decorate(vm.getOpenStatus(),
                    R.color.preorder_control_active,
                    R.color.preorder_subtitle_light));
        } else {
            dispensaryStatus.setVisibility(View.GONE);
        }

        dispensaryTagLine.setVisibility(vm.getTagLineVisibility());
        dispensaryTagLine.setText(vm.getTagLine());
        ratingBar.setRating((float) vm.getRating());
        ratingsAndDistance.setText(vm.getRatingsAndDistance());

        // Call, review, directions
        updateFollowDispensary(vm);
        ratingBar.setVisibility(View.VISIBLE);
        actionButtons.setVisibility(View.VISIBLE);
        followingInfoButtons.setVisibility(View.VISIBLE);
        moreInfo.setVisibility(vm.getMoreInfoVisibility());
        TextViewHelper.tintDrawables(moreInfo, ColorStateList.valueOf(preorderControlActive));
        callAction.setVisibility(vm.getPhoneNumberVisibility());
        adjustToolbarAfterLayout();
    }

    public void logUserAction(Action validAction) {
        userViewAction = validAction;
        FirebaseUserActions.getInstance().start(userViewAction);
    }

    public void updateFollowDispensary(DispensaryInfoVM vm) {
        // The listener is detached first so the setChecked below, which only mirrors the model,
        // does not emit FOLLOW or trigger a login prompt.
        followCheckbox.setOnCheckedChangeListener(null);
        followCheckbox.setText(vm.getFollowText());
        followCheckbox.setChecked(vm.isFollowed());
        followCheckbox.setCompoundDrawablesWithIntrinsicBounds(vm.getFollowIcon(), 0, 0, 0);
        // Index 0 is the left drawable just set from getFollowIcon; SRC_IN recolours it to the
        // follow tint while keeping its shape.
        followCheckbox.getCompoundDrawables()[0].setColorFilter(vm.getFollowTint(), PorterDuff.Mode.SRC_IN);
        followCheckbox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // A true result publishes FOLLOW; otherwise the tap is undone by restoring the
            // previous checked state.
            if (authUtils.showLoginIfNeeded(activity)) {
                dispensaryActionSubject.onNext(DispensaryAction.FOLLOW);
            } else {
                followCheckbox.setChecked(!isChecked);
            }
        });
    }

    public void gotoDialer(PhoneNumber phone) {
        NavigationUtils.goToDialer(activity, phone);
    }

    public void gotoDirections(String address) {
        activity.startActivity(NavigationUtils.getDirectionIntent(address, null));
    }

    public void gotoDispensaryReview(String dispensaryId) {
        // The review editor opens only when the login check returns true.
        if (authUtils.showLoginIfNeeded(activity)) {
            NavigationUtils.goToLocationEditReview(activity, dispensaryId);
        }
    }

    @Override
    public Observable<DispensaryAction> observeDispensaryActions() {
        return dispensaryActionSubject;
    }

    /**
     * Maps the three bound button ids to their actions; any other id emits nothing.
     */
    @OnClick({R.id.dispensary_action_call, R.id.dispensary_action_directions, R.id.dispensary_action_review})
    public void actionClick(View v) {
        switch (v.getId()) {
            case R.id.dispensary_action_call:
                dispensaryActionSubject.onNext(DispensaryAction.CALL);
                break;
            case R.id.dispensary_action_review:
                dispensaryActionSubject.onNext(DispensaryAction.REVIEW);
                break;
            case R.id.dispensary_action_directions:
                dispensaryActionSubject.onNext(DispensaryAction.DIRECTIONS);
                break;
        }
    }

    @Override
    public <T> Observable.Transformer<T, T> getRetryTransformer() {
        return new RetryHttpError<>(activity);
    }

    /**
     * Does nothing if logUserAction was never called.
     */
    public void endUserAction() {
        if (userViewAction != null) {
            FirebaseUserActions.getInstance().end(userViewAction);
        }
    }

    /**
     * Installs the toolbar as the action bar with an up arrow, and tapping it expands the app bar
     * with animation; updateHeroImage(null) shows the bundled placeholder until a render supplies
     * a cover photo.
     */
    public void configureToolbar() {
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setOnClickListener(view -> appBarLayout.setExpanded(true, true));
        adjustToolbarAfterLayout();
        updateHeroImage(null);
    }

    /**
     * Heights are zero until layout, so the work waits for the next global layout; the listener
     * removes itself first so it runs once per call.
     */
    private void adjustToolbarAfterLayout() {
        appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                appBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                adjustToolbarElements();
            }
        });
    }

    /**
     * The animator's range is the app bar height minus the child view height, e.g. 600 px minus
     * 150 px gives 450 px; the callback maps alpha to the white title's alpha byte, so alpha 0.5
     * gives 127.
     */
    private void adjustToolbarElements() {
        // Adjust toolbar alpha
        // The final completed offset is reduced by the height of the toolbar child view (if present).

        int actionButtonHeight = toolbarChildView != null ? toolbarChildView.getHeight() : 0;
        // Removing the old listener keeps repeated renders from stacking animators on the same app
        // bar.
        if (toolbarAlphaListener != null) {
            appBarLayout.removeOnOffsetChangedListener(toolbarAlphaListener);
        }
        toolbarAlphaListener =
                new AppBarAlphaAnimator(activity, appBarLayout.getHeight() - actionButtonHeight, false, alpha ->
                        toolbar.setTitleTextColor(Color.argb((int) (255 * alpha),
                                255,
                                255,
                                255)));
        appBarLayout.addOnOffsetChangedListener(toolbarAlphaListener);
    }

    private void updateHeroImage(String coverPhoto) {
        // The tag holds the last requested URL so an unchanged cover is not reloaded; a null cover
        // always goes through and loads the bundled placeholder drawable instead of a
        // Thumbor-built model.
        if (coverPhoto == null || !coverPhoto.equals(heroImage.getTag(R.id.logo_tag))) {
            heroImage.setTag(R.id.logo_tag, coverPhoto);
            GlideApp.with(activity)
                    .load(coverPhoto == null ?
                            R.drawable.bg_placeholder :
                            ThumborModelBuilder.build(coverPhoto))
                    .placeholder(R.color.secondary_color_dark_mask)
                    .priority(Priority.HIGH)
                    .transforms(new CenterCrop(), new MaskTransformation(ResourcesCompat.getColor(activity.getResources(), R.color.secondary_color_dark_mask, activity.getTheme())))
                    .into(heroImage);
        }
    }

    /**
     * Same tag check as the hero image: an identical logo is skipped, a null one always goes
     * through, and the result is cropped to a circle.
     */
    private void updateLogo(String logo) {
        if (logo == null || !logo.equals(dispensaryLogo.getTag(R.id.logo_tag))) {
            dispensaryLogo.setTag(R.id.logo_tag, logo);
            GlideApp.with(activity)
                    .load(ThumborModelBuilder.build(logo))
                    .placeholder(R.drawable.ic_placeholder_circle_icon_dispensary)
                    .transforms(new CenterCrop(), new CircleCrop())
                    .into(dispensaryLogo);
        }
    }

}
