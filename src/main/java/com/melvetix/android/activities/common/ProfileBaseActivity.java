/*
 * Profile screen with a header above a tabbed ViewPager; the header holds a hero image, avatar,
 * title, subtitle, tagline, star rating and an optional action menu. Subclasses supply the slug,
 * the tab adapter, the header texts and the image URLs, and they load data in fetchContent, which
 * onCreate calls last. When the data is ready they call populate, which fills the header from
 * their getters. Tab changes reach subclasses through onTabSelected, because the activity
 * registers itself as page listener on the tab strip.
 */
package com.melvetix.android.activities.common;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.melvetix.android.R;
import com.melvetix.android.adapters.common.ProfileFragmentPagerAdapter;
import com.melvetix.android.components.glide.MaskTransformation;
import com.melvetix.android.components.scroll.HeaderScrollView;
import com.melvetix.android.components.tabs.SlidingTabLayout;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.services.ThumborModelBuilder;
import com.melvetix.android.utils.NavigationUtils;

public abstract class ProfileBaseActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Intent extra holding the index of the tab to show first; 0 when absent.
     */
    public static final String DEFAULT_TAB_EXTRA = "extra_default_tab";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.profile_hero_image)
    ImageView mHeroImageView;

    @BindView(R.id.profile_header_scroll_view)
    HeaderScrollView mHeaderScrollView;

    @BindView(R.id.profile_pager)
    protected ViewPager mViewPager;

    @BindView(R.id.profile_tabs)
    SlidingTabLayout mTabs;

    @BindView(R.id.profile_avatar)
    ImageView mAvatarImageView;

    @BindView(R.id.profile_title)
    TextView mTitleTextView;

    @BindView(R.id.profile_starrating)
    ImageView mStarRatingImageView;

    @BindView(R.id.profile_subtitle)
    TextView mSubtitleTextView;

    @BindView(R.id.profile_aka)
    TextView mTagLineTextView;

    @BindView(R.id.profile_action_menu_stub)
    ViewStub mActionMenu;

    /**
     * Slug exactly as read from the intent; getSlug returns it lower-cased.
     */
    private String mSlug;

    @Override
    protected boolean shouldDisplayAuthStateErrors() {
        return true;
    }

    protected abstract void fetchContent();
    protected abstract String getHeaderTitle();
    protected abstract String getHeaderSubTitle();
    /**
     * The empty default makes populate hide the tagline view.
     */
    protected String getTagline(){
        return "";
    }

    protected abstract String getSlugFromIntent(Intent launchIntent);
    protected abstract String getAvatarImageUrl();
    protected abstract String getHeroImageUrl();
    protected abstract String getStarImageUrl();
    protected abstract ProfileFragmentPagerAdapter getAdapter();
    protected abstract void onTabSelected(int position);

    /**
     * 0 means no action menu; a positive layout id is set on the stub in onCreate and inflated in
     * populate.
     */
    protected int getActionMenuLayout(){
        return 0;
    }

    /**
     * Receives the inflated action menu view so a subclass can wire its controls; the default does
     * nothing.
     */
    protected void bindMenu(View stub){

    }

    @Override
    protected boolean getTreatHomeAsBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile);

        // Read before getAdapter and fetchContent run, so both can already use getSlug.
        mSlug = getSlugFromIntent(getIntent());

        int initialSelection = getInitialSelectedTab();

        // Fills every @BindView field; nothing above this line may touch those views.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FragmentPagerAdapter adapter = getAdapter();
        // A limit equal to the page count keeps every tab's fragment alive; with 3 tabs the limit
        // is 3, and no tab is torn down when switching.
        mViewPager.setOffscreenPageLimit(adapter.getCount()); // Keep all pages in memory
        mViewPager.setAdapter(adapter);

        mTabs.setSelectedIndicatorColors(ResourcesCompat.getColor(getResources(), R.color.tab_accent_color, getTheme()));
        mTabs.setCustomTabView(R.layout.tab_item, R.id.tab_text);
        mTabs.setDistributeEvenly(true);
        mTabs.setViewPager(mViewPager);
        // Page changes are heard through the tab strip, which the pager was attached to one line
        // earlier.
        mTabs.setOnPageChangeListener(this);

        /* Have viewpager start with correct page selected */
        mViewPager.setCurrentItem(initialSelection);

        // Only records the layout on the stub; inflation waits until populate, after the content
        // has arrived.
        int menuResource = getActionMenuLayout();
        if (menuResource > 0){
            mActionMenu.setLayoutResource(menuResource);
        }

        setToolbarColor(R.color.neutral_action_bar, R.color.neutral_status_bar);
        // Runs last, so the views, the adapter and the toolbar are ready when a subclass starts
        // loading.
        fetchContent();
    }

    protected int getInitialSelectedTab() {
        return getIntent().getIntExtra(DEFAULT_TAB_EXTRA, 0);
    }

    protected String getSlug() {
        // A null slug stays null; otherwise it is returned lower-cased.
        return mSlug != null ? mSlug.toLowerCase() : null;
    }

    /**
     * Reads the subclass getters, so it must be called after content is fetched; because a
     * ViewStub can be inflated only once, it must run once when a menu layout is set.
     */
    protected void populate() {
        NavigationUtils.invalidateOptionsMenu(this);

        setTitle(getHeaderTitle());
        setSubTitle(getHeaderSubTitle());
        if(!TextUtils.isEmpty(getTagline())){
            setTagLine(getTagline());
        }
        else{
            mTagLineTextView.setVisibility(View.GONE);
        }

        String heroImageUrl = getHeroImageUrl();

        // Without a hero URL, the bundled blurred drawable is shown instead; either image is
        // center-cropped and then covered with the dark mask colour, which is also the
        // placeholder.
        GlideApp.with(this)
            .load(heroImageUrl == null ? Integer.valueOf(R.drawable.bg_blurred) : ThumborModelBuilder.build(heroImageUrl))
            .placeholder(R.color.secondary_color_dark_mask)
            .priority(Priority.HIGH)
            .transforms(
                    new CenterCrop(),
                    new MaskTransformation(ResourcesCompat.getColor(getResources(), R.color.secondary_color_dark_mask, getTheme())))
            .into(mHeroImageView);

        onLoadAvatar(mAvatarImageView);

        String starUrl = getStarImageUrl();
        if (starUrl != null) {
            // Loaded at the fixed rating-bar size from dimension resources, not at the view's
            // measured size.
            GlideApp
                .with(this)
                .load(ThumborModelBuilder.build(starUrl))
                .override(
                        getResources().getDimensionPixelSize(R.dimen.rating_bar_width),
                        getResources().getDimensionPixelSize(R.dimen.rating_bar_height))
                .into(mStarRatingImageView);

            mStarRatingImageView.setVisibility(View.VISIBLE);
        } else {
            mStarRatingImageView.setVisibility(View.GONE);
        }

        // Non-zero only when getActionMenuLayout returned a positive id during onCreate.
        if(mActionMenu.getLayoutResource() != 0){
            View actionMenu = mActionMenu.inflate();
            bindMenu(actionMenu);
        }
    }

    /**
     * Overridable; the default loads the subclass avatar URL as a circle and shows
     * getAvatarPlaceholderResource while loading.
     */
    protected void onLoadAvatar(ImageView avatarImageView) {
        String avatarUrl = getAvatarImageUrl();
        GlideApp
            .with(this)
            .load(ThumborModelBuilder.build(avatarUrl))
            .placeholder(getAvatarPlaceholderResource())
            .transforms(
                    new CenterCrop(),
                    new CircleCrop())
            .into(avatarImageView);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        mTitleTextView.setText(title);
    }

    protected int getAvatarPlaceholderResource() {
        return R.drawable.ic_placeholder_circle_icon_generic;
    }

    /**
     * Takes colour resource ids, not colour values, and resolves them against the current theme.
     */
    public void setToolbarColor(int actionBarColorId, int statusBarColorId) {
        int colorValue = ResourcesCompat.getColor(getResources(), actionBarColorId, getTheme());

        // Hide the background color so that it will show the hero pictures
        mToolbar.setBackgroundColor(colorValue);
        mToolbar.getBackground().setAlpha(0);
        // The title text is white at alpha 0, so the toolbar title is invisible too; the header's
        // own title view shows it instead.
        mToolbar.setTitleTextColor(Color.argb(0, 255, 255, 255));

        // Window.setStatusBarColor exists only from API 21, so older devices keep the theme's
        // status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarColor = ResourcesCompat.getColor(getResources(), statusBarColorId, getTheme());
            getWindow().setStatusBarColor(statusBarColor);
        }
    }

    protected void setSubTitle(String subtitle) {
        mSubtitleTextView.setText(subtitle);
    }

    protected void setTagLine(String tagline){
        mTagLineTextView.setText(tagline);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        /* no-op */
    }

    @Override
    public void onPageSelected(int position) {
        onTabSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        /* no-op */
    }

    /**
     * The null check covers calls made before the views are bound or after they are cleared.
     */
    public void setChildIsScrolling(boolean isScrolling) {
        if (mHeaderScrollView != null) {
            mHeaderScrollView.setChildIsScrolling(isScrolling);
        }
    }
}
