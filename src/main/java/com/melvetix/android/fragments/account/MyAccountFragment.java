/*
 * Shows the signed-in user's profile as five swipeable tabs (activity, reviews, favorites,
 * following and followers) under a TabLayout, with menu actions for editing the profile and
 * logging out. The pager adapter creates each tab fragment for the username read from preferences,
 * and page selections are reported to analytics. Logout goes through ConfirmLogoutFragment: its
 * Yes button clears authentication and then calls this fragment's onActivityResult with
 * REQUEST_LOGOUT and RESULT_OK, which leaves the screen. Views are bound in onCreateView and
 * unbound in onDestroyView.
 */
package com.melvetix.android.fragments.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melvetix.android.R;
import com.melvetix.android.activities.home.MainActivity;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.context.MelvetixPreferencesManager;
import com.melvetix.android.fragments.account.tabs.MyAccountActivityFragment;
import com.melvetix.android.fragments.account.tabs.MyAccountBaseFragment;
import com.melvetix.android.fragments.account.tabs.MyAccountFavoritesFragment;
import com.melvetix.android.fragments.account.tabs.MyAccountFollowersFragment;
import com.melvetix.android.fragments.account.tabs.MyAccountFollowingFragment;
import com.melvetix.android.fragments.account.tabs.MyAccountReviewsFragment;
import com.melvetix.android.fragments.common.BaseFragment;
import com.melvetix.android.utils.AuthenticationUtils;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.vnext.services.analytics.Analyzable;
import com.melvetix.android.vnext.services.analytics.MelvetixAnalytics;

public class MyAccountFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    /**
     * Request code the logout dialog passes back through onActivityResult.
     */
    private static final int REQUEST_LOGOUT = 1;
    @BindView(R.id.viewPager)
    ViewPager             mViewPager;
    @BindView(R.id.tabs)
    TabLayout             mTabs;

    private MelvetixPreferencesManager mPreferences;
    private MyAccountPagerAdapter    mAdapter;
    private Unbinder                 mUnbinder;

    /**
     * Attaches an empty arguments bundle, since the fragment takes no parameters.
     */
    public static MyAccountFragment newInstance() {
        MyAccountFragment fragment = new MyAccountFragment();

        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The preferences supply the username that the pager adapter passes to every tab.
        mPreferences = MelvetixApplication.getInstance().getPrefsManager();
    }

    @Override
    public String getScreenName() {
        return "Profile";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_account, container, false);
        // The options menu is requested when the view is created, so the account menu appears with
        // the view.
        setHasOptionsMenu(true);
        mUnbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses the child fragment manager because the tab fragments are nested inside this
        // fragment. The username is read once here, so every tab built by this adapter uses the
        // same name.
        mAdapter = new MyAccountPagerAdapter(getActivity(), getChildFragmentManager(), mPreferences.getAuthUserName());
        mViewPager.setAdapter(mAdapter);

        // The tabs take their titles from the adapter's getPageTitle.
        mTabs.setupWithViewPager(mViewPager);
        // Registers this fragment so onPageSelected can report which tab was chosen.
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check makes a repeated call harmless, and the field is cleared so the views are
        // not kept after the view is destroyed.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.account, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        switch (id) {
            case R.id.action_settings:
                NavigationUtils.goToEditProfile(getActivity());
                return true;
            case R.id.action_logout:
                DialogFragment dialogFragment = new ConfirmLogoutFragment();

                // The target fragment is how the dialog reports a confirmed logout back to
                // onActivityResult.
                dialogFragment.setTargetFragment(this, REQUEST_LOGOUT);
                dialogFragment.show(getFragmentManager(), "dialog");
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed logout continues. Inside MainActivity the user is sent home; in any
        // other host activity the activity is closed.
        if (requestCode == REQUEST_LOGOUT && resultCode == Activity.RESULT_OK) {
            Activity activity = getActivity();
            if (activity instanceof MainActivity) {
                NavigationUtils.goToHome(activity);
            } else {
                activity.finish();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageSelected(int position) {
        Analyzable.AccountTab tab;
        // Maps a pager position to an analytics tab. Any unknown position is reported as ACTIVITY.
        switch (position) {
            case MyAccountPagerAdapter.ACTIVITY_POSITION:
                tab = Analyzable.AccountTab.ACTIVITY;
                break;
            case MyAccountPagerAdapter.REVIEWS_POSITION:
                tab = Analyzable.AccountTab.REVIEWS;
                break;
            case MyAccountPagerAdapter.FAVORITES_POSITION:
                tab = Analyzable.AccountTab.FAVORITES;
                break;
            case MyAccountPagerAdapter.FOLLOWING_POSITION:
                tab = Analyzable.AccountTab.FOLLOWING;
                break;
            case MyAccountPagerAdapter.FOLLOWERS_POSITION:
                tab = Analyzable.AccountTab.FOLLOWERS;
                break;
            default:
                tab = Analyzable.AccountTab.ACTIVITY;
                break;
        }

        _analytics.auth.trackTabView(tab);
    }

    /**
     * Confirmation dialog for logging out. It reports the outcome by calling its target fragment's
     * onActivityResult directly.
     */
    public static class ConfirmLogoutFragment extends DialogFragment {
        //region Private Properties
        private AuthenticationUtils _authenticationUtils;
        private MelvetixAnalytics     _analytics;

        //endregion

        //region Public Methods

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            _authenticationUtils = MelvetixApplication.getInstance().getAuthUtils();
            _analytics = MelvetixAnalytics.getAppInstance();
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.profile_logout_confirm_dialog_title)
                    .setMessage(R.string.profile_logout_confirm_dialog_message)
                    .setNegativeButton(R.string.no, (dialog, which) -> dismiss())
                    .setPositiveButton(R.string.yes, ((dialog, which) -> {
                        // Authentication is cleared before the callback, so the target sees the
                        // user already logged out. The host activity's own intent is passed along
                        // as the result data.
                        _authenticationUtils.clearAuthentication();
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, getActivity().getIntent());
                    }))
                    .create();
        }

        //endregion
    }

    private static class MyAccountPagerAdapter extends FragmentPagerAdapter {
        /**
         * FRAGMENT_COUNT must equal the number of positions below. getItem and getPageTitle return
         * null for any index not listed.
         */
        private static final int        FRAGMENT_COUNT      = 5;
        private static final int        ACTIVITY_POSITION   = 0;
        private static final int        REVIEWS_POSITION    = 1;
        private static final int        FAVORITES_POSITION  = 2;
        private static final int        FOLLOWING_POSITION  = 3;
        private static final int        FOLLOWERS_POSITION  = 4;

        /**
         * Used only to resolve the tab title strings.
         */
        private final Context mContext;
        private final String  mUsername;

        public MyAccountPagerAdapter(Context context, FragmentManager fragmentManager, String username) {
            super(fragmentManager);
            mContext = context;
            mUsername = username;
        }

        @Override
        public Fragment getItem(int position) {
            MyAccountBaseFragment fragment = null;
            switch (position) {
                case ACTIVITY_POSITION:
                    fragment = MyAccountActivityFragment.newInstance(mUsername);
                    break;
                case REVIEWS_POSITION:
                    fragment = MyAccountReviewsFragment.newInstance(mUsername);
                    break;
                case FAVORITES_POSITION:
                    fragment = MyAccountFavoritesFragment.newInstance(mUsername);
                    break;
                case FOLLOWING_POSITION:
                    fragment = MyAccountFollowingFragment.newInstance(mUsername);
                    break;
                case FOLLOWERS_POSITION:
                    fragment = MyAccountFollowersFragment.newInstance(mUsername);
                    break;
            }

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Generate title based on item position
            String title = null;
            // For example, position 3 gives the following title.
            switch (position) {
                case ACTIVITY_POSITION:
                    title = mContext.getString(R.string.my_account_tab_activity);
                    break;
                case REVIEWS_POSITION:
                    title = mContext.getString(R.string.my_account_tab_reviews);
                    break;
                case FAVORITES_POSITION:
                    title = mContext.getString(R.string.my_account_tab_favorites);
                    break;
                case FOLLOWING_POSITION:
                    title = mContext.getString(R.string.my_account_tab_following);
                    break;
                case FOLLOWERS_POSITION:
                    title = mContext.getString(R.string.my_account_tab_followers);
                    break;

            }

            return title;
        }

        @Override
        public int getCount() {
            return FRAGMENT_COUNT;
        }
    }
}
