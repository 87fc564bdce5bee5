/*
 * Shows an about/help screen as a list with sticky category headers. onCreate builds the fixed
 * item list once. onCreateView inflates the layout and binds mSticklyList, and onViewCreated hands
 * the list to AboutListAdapter and registers this fragment as the click handler. On a tap,
 * onItemClick looks the item up by position. Items carrying a URL string resource are opened with
 * an ACTION_VIEW intent, and two of those are also reported to analytics first; other items run
 * their own click listener if they have one.
 */
package com.melvetix.android.fragments.help;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.android.R;
import com.melvetix.android.adapters.help.AboutListAdapter;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.fragments.common.BaseFragment;
import com.melvetix.android.models.AboutListItem;
import com.melvetix.android.utils.InviteFriendsHelperUtil;
import com.melvetix.android.utils.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

import melvetix.android.core.ext.ApplicationExtensionsKt;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class AboutFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Built in onCreate and read by both the adapter and onItemClick; clicks index into it by
     * adapter position, so the code relies on the adapter showing items in this same order.
     */
    private List<AboutListItem> mAboutListItems;

    @BindView(R.id.sticky_list)
    StickyListHeadersListView mSticklyList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Double-brace initialization: an anonymous ArrayList subclass whose initializer adds the
        // rows and keeps a reference to this fragment. The initializer calls getString, so it
        // needs the fragment attached, which onCreate provides.
        mAboutListItems = new ArrayList<AboutListItem>() {
            {
                // The first argument is the header category; this row has no URL and acts through
                // its listener, which navigates with NavigationUtils.goToFreshchat.
                add(new AboutListItem(R.string.about_category_welcome,
                        getString(R.string.about_item_feedback),
                        view -> NavigationUtils.goToFreshchat(getContext())));
                add(new AboutListItem(R.string.about_category_welcome,
                        getString(R.string.about_item_register_dispensary),
                        R.string.url_about_item_register_dispensary));
                add(new AboutListItem(R.string.about_category_connect,
                        getString(R.string.about_item_rate),
                        R.string.url_about_item_rate));
                add(new AboutListItem(R.string.about_category_connect,
                        getString(R.string.about_item_follow_twitter),
                        R.string.url_about_item_follow_twitter, R.drawable.ic_label_twitter));
                add(new AboutListItem(R.string.about_category_connect,
                        getString(R.string.about_item_like_facebook),
                        R.string.url_about_item_like_facebook, R.drawable.ic_label_facebook));
                add(new AboutListItem(R.string.about_category_connect,
                        getString(R.string.about_item_follow_google),
                        R.string.url_about_item_follow_google, R.drawable.ic_label_google));
                add(new AboutListItem(R.string.about_category_connect,
                        getString(R.string.about_item_follow_instagram),
                        R.string.url_about_item_follow_instagram, R.drawable.ic_label_instagram));
                add(new AboutListItem(R.string.about_category_connect,
                        getString(R.string.about_item_follow_pinterest),
                        R.string.url_about_item_follow_pinterest, R.drawable.ic_label_pinterest));
                // This row passes a drawable and a listener instead of a URL resource; the
                // listener uses the tapped view's context to invite friends.
                add(new AboutListItem(R.string.about_category_connect,
                        getString(R.string.about_item_invite_friends),
                        R.drawable.invite_friends, view -> InviteFriendsHelperUtil.intiveFriends(view.getContext())));
                add(new AboutListItem(R.string.about_category_help,
                        getString(R.string.about_item_privacy), R.string.url_about_item_privacy));
                add(new AboutListItem(R.string.about_category_help,
                        getString(R.string.about_item_terms), R.string.url_about_item_terms));
                // The version row takes its label from the application instance rather than from a
                // string resource.
                add(new AboutListItem(R.string.about_category_help,
                        ApplicationExtensionsKt.getVersionString(MelvetixApplication.getInstance()),
                        null));
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        // Binding fills mSticklyList and must happen before onViewCreated uses it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same mAboutListItems instance backs both the adapter and the click lookups in
        // onItemClick.
        mSticklyList.setAdapter(new AboutListAdapter(getActivity(), mAboutListItems));
        mSticklyList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView,
                            View view,
                            int position,
                            long id) {
        // Assumes position maps one-to-one onto mAboutListItems. A position outside the list
        // would throw.
        AboutListItem item = mAboutListItems.get(position);

        // Android resource ids are positive, so url > 0 means the item was given a URL string; 0
        // or below falls through to the item's listener.
        int url = item.getUrlRes();
        if (url > 0) {
            // Only the rate and register-listing URLs are reported to analytics; every URL item,
            // these two included, is then opened.
            switch (url) {
                case R.string.url_about_item_rate:
                    _analytics.help.trackRateApp();
                    break;
                case R.string.url_about_item_register_dispensary:
                    _analytics.help.trackRegisterListing();
                    break;
                default:
                    break;
            }
            // The URL text is resolved from the resource and opened by whichever app handles
            // ACTION_VIEW; if no app does, startActivity throws ActivityNotFoundException.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(url))));
        } else if (item.getOnClickListener() != null) {
            // An item with neither a positive URL resource nor a listener does nothing when
            // tapped.
            item.getOnClickListener().onClick(view);
        }
    }

    @Override
    public String getScreenName() {
        return "About";
    }
}
