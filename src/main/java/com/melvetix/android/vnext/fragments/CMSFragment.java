/*
 * Shows an article web view and a comments web view as two child fragments stacked in one frame,
 * with the comments view hidden at first. Switching to comments is a back-stack transaction, so a
 * back-stack count above zero means comments are showing, and popping that entry returns to the
 * article. Options-menu items toggle between the two views and share the article's current URL,
 * while the CMSFragmentView methods receive comment and share URLs from outside. onAttach must run
 * first, because it sets the child fragment manager and the presenter that every later step uses.
 */
package com.melvetix.android.vnext.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.ShareActionProvider;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.melvetix.android.R;
import com.melvetix.android.utils.StringUtils;
import com.melvetix.android.vnext.fragments.base.BaseWebViewFragment;
import com.melvetix.android.vnext.fragments.base.NextBaseFragment;
import com.melvetix.android.vnext.interfaces.OnBackPressListener;
import com.melvetix.android.vnext.interfaces.Presenter;
import com.melvetix.android.vnext.interfaces.views.CMSFragmentView;
import com.melvetix.android.vnext.presenters.CMSFragmentPresenter;
import com.melvetix.android.vnext.services.IntentBuilder;

@FragmentWithArgs
public class CMSFragment extends NextBaseFragment implements OnBackPressListener, CMSFragmentView {

    /**
     * Optional path handed on to the article child as its startPath; it stays null when the
     * argument was not supplied.
     */
    @Arg(required = false)
    String startingUrl;
    /**
     * Both children are added to this same container, so visibility alone decides which one is on
     * screen.
     */
    @IdRes int rootFrame = R.id.fragment_cms_root_frame;

    /**
     * restoreFragments uses these tags to find the existing children after recreation. They must
     * match the tags used in setupView.
     */
    private static final String CMS_FRAGMENT_TAG = "cms";
    private static final String COMMENTS_FRAGMENT_TAG = "comments";

    private Context _context;
    private FragmentManager _fragmentManager;
    private CMSFragmentPresenter _presenter;

    // Support
    private MenuItem articleMenuItem;
    /**
     * The menu items and the share provider stay null until onCreateOptionsMenu runs.
     */
    private MenuItem commentsMenuItem;
    private ShareActionProvider shareActionProvider;
    /**
     * Last URL handed to the share provider.
     */
    private String shareUrl;
    /**
     * Set by loadCommentsUrl. onPrepareOptionsMenu offers the comments item only when this value
     * is non-blank and is not about:blank.
     */
    private String commentsUrl;

    // Fragments
    private CMSWebViewFragment cmsFragment;
    private DisqusWebViewFragment commentsFragment;

    // Lifecycle

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this._context = context;
        // Uses the child manager, not the activity's, so the two web views and the comments back
        // stack belong to this fragment.
        this._fragmentManager = this.getChildFragmentManager();
        this._presenter = new CMSFragmentPresenter();
    }

    private BaseWebViewFragment getActiveFragment() {
        // Comments count as active only while that child is visible; otherwise the article is
        // treated as active. Both children must already exist, which holds only after
        // onViewCreated.
        if (commentsFragment.isVisible()) {
            return commentsFragment;
        } else {
            return cmsFragment;
        }
    }

    // OnBackPressListener

    @Override
    public boolean canGoBack() {
        // Back is consumed either to leave comments, when a back-stack entry exists, or to step
        // back through the active web view's history.
        return
            _fragmentManager.getBackStackEntryCount() > 0 ||
            getActiveFragment().canGoBack();
    }

    @Override
    public void goBack() {
        // On comments with no history left, back returns to the article instead of leaving this
        // fragment. In every other case the active child steps back.
        if (getActiveFragment() == commentsFragment && !commentsFragment.canGoBack()) {
            showArticle();
        } else {
            getActiveFragment().goBack();
        }
    }

    @Override
    public void popBackstack() {
        // Returns to the article first, then asks each child that has history to pop its own back
        // stack, which resets both views.
        if (getActiveFragment() == commentsFragment) {
            showArticle();
        }
        if (commentsFragment.canGoBack()) {
            commentsFragment.popBackstack();
        }
        if (cmsFragment.canGoBack()) {
            cmsFragment.popBackstack();
        }
    }

    // Options Menus

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_cms_menu, menu);

        // Caches the items so later show and hide calls can toggle them without holding a Menu
        // reference.
        articleMenuItem     = menu.findItem(R.id.fragment_cms_menu_article);
        commentsMenuItem    = menu.findItem(R.id.fragment_cms_menu_comments);
        shareActionProvider =
                (ShareActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.fragment_cms_menu_share));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (commentsFragment.isVisible()) {
            // User is viewing comments; show the 'view article' menu item
            showArticleMenuItem();
        } else {
            if (StringUtils.isNotBlank(commentsUrl) && !"about:blank".equals(commentsUrl)) {
                // User is viewing an article and we have a comments url
                showCommentsMenuItem();
            } else {
                // User is viewing an article, but either we have no comments url or it's blank
                hideArticleMenuItem();
                hideCommentsMenuItem();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.fragment_cms_menu_article:
                showArticle();
                return true;
            case R.id.fragment_cms_menu_comments:
                showComments();
                return true;
            case R.id.fragment_cms_menu_share:
                // Reads the article web view's URL at tap time, so the shared link follows in-page
                // navigation. The comments view's URL is never shared.
                shareUrl = cmsFragment.webView.getUrl();
                shareActionProvider.setShareIntent(IntentBuilder.buildTextShare(shareUrl));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void showArticle() {
        // Swaps the two menu items, then pops the comments transaction if one is on the back
        // stack.
        hideArticleMenuItem();
        showCommentsMenuItem();
        ensureCmsInView();
    }

    private void showComments() {
        hideCommentsMenuItem();
        showArticleMenuItem();
        FragmentTransaction t = _fragmentManager.beginTransaction();
        // setCustomAnimations applies to the operations added after it, so the article slides out
        // with the first set and the comments slide in with the second. addToBackStack lets a pop
        // reverse this transaction, hiding comments and showing the article again.
        t.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_left);
        t.hide(cmsFragment);
        t.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_out_left, R.anim.slide_out_right);
        t.show(commentsFragment);
        t.addToBackStack(null);
        t.commit();
    }

    // CMSFragmentView

    public void updateShareIntentUrl(String shareUrl) {
        // The provider is null until the menu is created; in that case only the field is updated.
        this.shareUrl = shareUrl;
        updateShareActionProvider();
    }

    public void loadCommentsUrl(String commentsUrl) {
        // Stored for onPrepareOptionsMenu before the comments child is told to load it.
        this.commentsUrl = commentsUrl;
        commentsFragment.loadUrl(commentsUrl);
    }

    public void ensureCmsInView() {
        // Pops at most one entry. With an empty back stack the article is already showing, so
        // nothing happens.
        if (_fragmentManager.getBackStackEntryCount() > 0) {
            _fragmentManager.popBackStack();
        }
    }

    private void showArticleMenuItem() {
        articleMenuItem.setVisible(true);
    }

    @Override
    public void hideCommentsMenuItem() {
        // The null check lets this run before the menu has been inflated.
        if (commentsMenuItem != null)
            commentsMenuItem.setVisible(false);
    }

    @Override
    public void showCommentsMenuItem() {
        // Expects onCreateOptionsMenu to have run already.
        commentsMenuItem.setVisible(true);
    }

    @Override
    public void hideArticleMenuItem() {
        if (articleMenuItem != null)
            articleMenuItem.setVisible(false);
    }

    private void updateShareActionProvider() {
        if (shareActionProvider != null) {
            shareActionProvider.setShareIntent(IntentBuilder.buildTextShare(shareUrl));
        }
    }

    // BaseFragmentView and Lifecycle

    @Override
    public int getLayout() {
        return R.layout.fragment_cms;
    }

    @Override
    public Presenter<CMSFragmentView> getPresenter() {
        // Returns the instance created in onAttach; before that call it is null.
        return _presenter;
    }

    private void restoreFragments() {
        // After recreation the child manager has already restored both children, so they are
        // looked up by tag instead of being created again.
        cmsFragment =
            (CMSWebViewFragment) _fragmentManager.findFragmentByTag(CMS_FRAGMENT_TAG);
        commentsFragment =
            (DisqusWebViewFragment) _fragmentManager.findFragmentByTag(COMMENTS_FRAGMENT_TAG);
    }

    private void createFragments() {
        // The article child gets this fragment's startingUrl as its path. The comments child is
        // built without a progress bar and receives its URL later through loadCommentsUrl.
        cmsFragment =
            new CMSWebViewFragmentBuilder()
                .startPath(startingUrl)
                .build();

        commentsFragment =
            new DisqusWebViewFragmentBuilder()
                .showProgressBar(false)
                .build();
    }

    private void setupView() {
        // The hide runs in the initial transaction and nothing goes on the back stack, so the
        // back-stack count stays 0 while the article is shown.
        FragmentTransaction t = _fragmentManager.beginTransaction();
        t.add(rootFrame, cmsFragment, CMS_FRAGMENT_TAG);
        t.add(rootFrame, commentsFragment, COMMENTS_FRAGMENT_TAG);
        t.hide(commentsFragment);
        t.commit();
    }

    @Override 
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the options-menu callbacks above are not invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override 
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A saved state means the children already exist in the child manager. Creating them again
        // would add duplicates to the frame.
        if (savedInstanceState != null) {
            restoreFragments();
        } else {
            createFragments();
            setupView();
        }
    }
}
