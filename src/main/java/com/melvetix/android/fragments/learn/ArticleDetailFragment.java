/*
 * Shows one article, chosen by a slug, with its image, title, byline, an ad banner, an HTML body
 * in a WebView, its tags and a favorite button. Loading is a chain: fetchArticle gets the article,
 * the success handler then asks for the config to pick a stylesheet, and either config outcome
 * calls populate to render. The favorite button changes its icon at once and sends the request
 * afterwards, and the icon is flipped back if the request fails. mPendingFollow survives
 * re-creation of the fragment, so a tap made while logged out is carried out by
 * performPendingActions at the end of a later populate once the user is authenticated.
 */
package com.melvetix.android.fragments.learn;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.ShareActionProvider;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.melvetix.android.R;
import com.melvetix.android.api.response.common.ConfigResponse;
import com.melvetix.android.api.response.common.FavoriteResponse;
import com.melvetix.android.api.response.common.GenericResponse;
import com.melvetix.android.api.response.learn.ArticleResponse;
import com.melvetix.android.components.FlowLayout;
import com.melvetix.android.components.TagTextView;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.fragments.common.BaseFragment;
import com.melvetix.android.services.ThumborModelBuilder;
import com.melvetix.android.utils.AuthenticationUtils;
import com.melvetix.android.utils.LoadingUtils;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RxUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import icepick.State;

import java.util.Date;

import timber.log.Timber;

public class ArticleDetailFragment extends BaseFragment {

  private static final String MELVETIX_LIST_SLUG = "Melvetix-List";

  protected static final String ARTICLE_SLUG_EXTRA = "extra_article_slug";
  /**
   * Key under which the loaded article is serialized in onSaveInstanceState and read back in
   * onViewStateRestored.
   */
  private static final String ARTICLE_DETAIL_EXTRA = "extra_article_detail";

  @BindView(R.id.progress_loading) ProgressBar mLoadingProgressBar;

  @BindView(R.id.content_view) View mContentView;

  @BindView(R.id.news_detail_image) ImageView mImageView;

  @BindView(R.id.news_detail_title) TextView mTitleTextView;

  @BindView(R.id.news_detail_sub_title) TextView mSubtitleTextView;

  @BindView(R.id.news_detail_body) WebView mBodyWebView;

  @BindView(R.id.publisherAdView) PublisherAdView mBannerAd;

  @BindView(R.id.news_detail_tags_header) TextView mTagsHeaderTextView;

  @BindView(R.id.news_detail_tags) FlowLayout mTagFlow;

  @BindView(R.id.news_detail_favorite_button) FloatingActionButton mFavoriteButton;

  /**
   * Null until getArticle succeeds or a saved copy is restored, so populate and getShareIntent
   * check it before use.
   */
  private ArticleResponse mArticle;

  private String mSlug;

  /**
   * Set to true on every tap of the favorite button and cleared by performFollow, or by
   * performPendingActions when no user is authenticated; saved in the instance state so the
   * request outlives re-creation.
   */
  @State boolean mPendingFollow = false;

  /**
   * Follow state shown on the button; it starts false, is not saved, and is set from the server by
   * checkFollowStatus or changed locally by performFollow and the failure handlers.
   */
  private boolean mIsUserFollowing;

  private AuthenticationUtils mAuthenticationUtils;

  /**
   * The slug goes into the arguments rather than a field, so it is still there when the fragment
   * is re-created and onCreate reads it again.
   */
  public static ArticleDetailFragment newInstance(String slug) {
    ArticleDetailFragment fragment = new ArticleDetailFragment();
    Bundle args = new Bundle();
    args.putString(ARTICLE_SLUG_EXTRA, slug);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mAuthenticationUtils = MelvetixApplication.getInstance().getAuthUtils();
    // Without arguments the fragment falls back to MELVETIX_LIST_SLUG, so mSlug is never null
    // because of missing arguments.
    mSlug = getArguments() != null ? getArguments().getString(ARTICLE_SLUG_EXTRA) : MELVETIX_LIST_SLUG;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_article_detail,
        container, false);
    // Fills every @BindView field and wires the favorite button click; onViewCreated and all later
    // callbacks depend on these fields being set.
    ButterKnife.bind(this, view);
    return view;
  }

  /**
   * Runs at the end of populate. A logged-out user loses the pending request, and an authenticated
   * one always follows (true), never toggles, because the tap that set the flag was made before
   * the state was known.
   */
  private void performPendingActions() {

    if (!mAuthenticationUtils.isUserAuthenticated()) {
      mPendingFollow = false;
      return;
    }

    if (mPendingFollow) {
      performFollow(true);
    }
  }

  @Override
  @SuppressLint("SetJavaScriptEnabled")
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Without this, onCreateOptionsMenu is never called, and the share item never gets its intent.
    setHasOptionsMenu(true);

    mBodyWebView.setVerticalScrollBarEnabled(false);
    mBodyWebView.setHorizontalScrollBarEnabled(false);

    // Links tapped in the article body never load inside the WebView: the URL goes to
    // NavigationUtils, and returning true stops the WebView from navigating.
    mBodyWebView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Timber.d("shouldOverrideUrlLoading %s", url);
        NavigationUtils.goToAppLinkOrWeb(getActivity(), url);
        return true;
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description,
          String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Timber.e("Received Error loading article webview code %d description: %s", errorCode,
            description);
      }

      // Newer overload that only unpacks the request and error and forwards them to the older one,
      // so both API paths log the same line; WebResourceError's getters need API 23.
      @TargetApi(Build.VERSION_CODES.M)
      @Override
      public void onReceivedError(WebView view, WebResourceRequest request,
          WebResourceError error) {
        onReceivedError(view, error.getErrorCode(), error.getDescription().toString(),
            request.getUrl().toString());
      }
    });

    mBodyWebView.getSettings().setJavaScriptEnabled(true);

    mBodyWebView.setWebChromeClient(new WebChromeClient());

    // setWebContentsDebuggingEnabled only exists from KitKat, so older devices skip the call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      WebView.setWebContentsDebuggingEnabled(false);
    }

    // Called last, so the WebView clients and settings are in place before any HTML can arrive.
    fetchArticle();
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    // The bundle can contain the key with a null value, because onSaveInstanceState writes
    // mArticle even before it is loaded; in that case mArticle stays null.
    if (savedInstanceState != null && savedInstanceState.containsKey(ARTICLE_DETAIL_EXTRA)) {
      mArticle = (ArticleResponse) savedInstanceState.getSerializable(ARTICLE_DETAIL_EXTRA);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The null check covers a callback that runs while the view bindings are cleared; the
    // WebView's own onResume and onPause follow the fragment's lifecycle.
    if (mBodyWebView != null) {
      mBodyWebView.onResume();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // ArticleResponse must be Serializable, or this write and the cast in onViewStateRestored
    // fail.
    outState.putSerializable(ARTICLE_DETAIL_EXTRA, mArticle);
  }

  @Override
  public void onPause() {
    super.onPause();
    if (mBodyWebView != null) {
      mBodyWebView.onPause();
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

    inflater.inflate(R.menu.article_detail, menu);

    MenuItem item = menu.findItem(R.id.action_share);
    ShareActionProvider mShareActionProvider =
        (ShareActionProvider) MenuItemCompat.getActionProvider(
            item);

    // Before the article loads the intent carries only its type; populate invalidates the options
    // menu, so this method runs again and the intent gains the subject and text.
    if (mShareActionProvider != null) {
      mShareActionProvider.setShareIntent(getShareIntent());
    }

    super.onCreateOptionsMenu(menu, inflater);
  }

  private Intent getShareIntent() {
    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
    shareIntent.setType("text/plain");
    if (mArticle != null) {
      shareIntent.putExtra(Intent.EXTRA_SUBJECT, mArticle.getTitle());
      // An article without a summary shares its permalink alone.
      shareIntent.putExtra(Intent.EXTRA_TEXT, mArticle.getSummary() == null
          ? mArticle.getPermalink()
          : mArticle.getSummary() + "\n\n" + mArticle.getPermalink());
    }
    return shareIntent;
  }

  private void fetchArticle() {
    // The spinner is hidden again in both onGetArticleSuccess and onGetArticleFail.
    LoadingUtils.startLoading(mContentView, mLoadingProgressBar);
    // The subscription ends at DESTROY_VIEW, so a reply after the view is destroyed is not
    // delivered.
    getApi().getArticle(mSlug)
        .compose(RxUtils.<ArticleResponse>DefaultHttpTransformerWithRetries(
            this.<ArticleResponse>bindUntilEvent(
                FragmentEvent.DESTROY_VIEW)))
        .subscribe(this::onGetArticleSuccess, this::onGetArticleFail);
  }

  private void onGetArticleFail(Throwable throwable) {
    // A reply can arrive after the fragment is detached, when getActivity would be null and
    // finish() would throw.
    if (!isAdded()) {
      return;
    }

    LoadingUtils.stopLoading(mContentView, mLoadingProgressBar);

    Timber.e(throwable, "getArticle fail");
    Toast.makeText(getActivity(), R.string.generic_server_error, Toast.LENGTH_SHORT).show();
    // A failed load closes the whole host activity after the toast, not only this fragment.
    getActivity().finish();
  }

  /**
   * Rendering waits for the config request. populate runs after its success or failure, so the
   * spinner is gone before the content appears.
   */
  private void onGetArticleSuccess(ArticleResponse article) {

    LoadingUtils.stopLoading(mContentView, mLoadingProgressBar);

    mArticle = article;

    getApi().getConfig()
        .compose(RxUtils.<ConfigResponse>DefaultHttpTransformerWithRetries(
            this.<ConfigResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
        .subscribe(this::onGetConfigSuccess, this::onGetConfigFail);
  }

  private void onGetConfigSuccess(ConfigResponse config) {
    String stylesheet = config.getStylesheet();
    if (stylesheet != null) {
      populate(stylesheet);
    } else {
      populate("css/webview.css");
    }
  }

  private void onGetConfigFail(Throwable throwable) {
    Timber.e(throwable, "getConfig fail, using fallback css");
    populate("css/webview.css");
  }

  /**
   * Renders only if mArticle is set, but performPendingActions runs either way, so a pending
   * follow is still handled.
   */
  private void populate(String cssPath) {

    if (!isAdded()) {
      return;
    }

    if (mArticle != null) {
      NavigationUtils.invalidateOptionsMenu(getActivity());

      PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
        .build();
      mBannerAd.loadAd(adRequest);

      GlideApp.with(getActivity())
          .load(ThumborModelBuilder.build(mArticle.getImage()))
          .fitCenter()
          .into(mImageView);

      mTitleTextView.setText(mArticle.getTitle());
      // getPostDate must be non-null. DAY_IN_MILLIS sets the smallest unit of the relative date to
      // a day, so a post from minutes ago is not shown in minutes or hours.
      mSubtitleTextView.setText(
          getString(R.string.news_detail_subtitle, mArticle.getAuthorName(),
              DateUtils.getRelativeTimeSpanString(mArticle.getPostDate().getTime(),
                new Date().getTime(), DateUtils.DAY_IN_MILLIS)));

      String paddingClasses = "l-content--paddingTop l-content--paddingBottom";

      // getBody must be non-null, or the replace below throws a NullPointerException.
      String body = mArticle.getBody();
      // Protocol-relative image sources are rewritten to https
      String html = "<!DOCTYPE html>" +
          "<html>" +
          "<head>" +
          "<link href='" + cssPath + "' type='text/css' rel='stylesheet'/>" +
          "</head>" +
          "<body>" +
          "<section class=\"news\" itemscope itemtype=\"http://schema.org/NewsArticle\">" +
          "<div class=\"l-body-content\">" +
          "<div class=\"l-content " +
          paddingClasses +
          "\">" +
          "<div class=\"news__article-body notranslate\" itemprop=\"articleBody\">" +
          "<section class=\"padding-listItem lfListStates\">" +
          body.replace("src=\"//", "src=\"https://") +
          "</section>" +
          "</div>" +
          "</div>" +
          "</div>" +
          "</section>" +
          "</body>" +
          "</html>";
      mBodyWebView.loadDataWithBaseURL("file:///android_asset/",
          html,
          "text/html", "utf-8", null);

      // Without tags, the header and the flow layout keep the visibility the layout gives them;
      // each tag, when clicked, opens the article list filtered by that tag.
      if (mArticle.getTags() != null && mArticle.getTags().size() > 0) {
        mTagsHeaderTextView.setVisibility(View.VISIBLE);
        mTagFlow.setVisibility(View.VISIBLE);

        for (final String tag : mArticle.getTags()) {

          TagTextView tagTextView = new TagTextView(getActivity());
          tagTextView.setOnClickListener(
              v -> NavigationUtils.goToArticles(getActivity(), tag, false));
          tagTextView.setText(tag);

          mTagFlow.addView(tagTextView);
        }
      }

      // The follow state is only checked once an article has been rendered.
      checkFollowStatus();
    }

    performPendingActions();
  }

  private void checkFollowStatus() {

    // Skipped while a follow is pending: populate calls performPendingActions right after this,
    // and a late server reply must not overwrite the state it is about to send.
    if (mPendingFollow) {
      return;
    }

    if (!mAuthenticationUtils.isUserAuthenticated()) {
      return;
    }

    // On error the button keeps its current icon; the failure is only logged.
    getApi().getArticleFavorite(mSlug)
        .compose(RxUtils.<FavoriteResponse>DefaultHttpTransformerWithRetries(
            this.<FavoriteResponse>bindUntilEvent(
                FragmentEvent.DESTROY_VIEW)))
        .subscribe(response -> updateFollowStatus(response.isFavorite()),
            throwable -> Timber.e(throwable, "getArticleFavorite failed"));
  }

  @OnClick(R.id.news_detail_favorite_button)
  public void follow() {
    // The flag is set before the login check. If showLoginIfNeeded returns false, or the article
    // is not loaded yet, the flag stays true and performPendingActions finishes the follow after a
    // later populate.
    mPendingFollow = true;

    if (mAuthenticationUtils.showLoginIfNeeded(getActivity()) && mArticle != null) {
      performFollow(!mIsUserFollowing);
    }
  }

  /**
   * The icon changes before the request is sent. true posts a favorite and false deletes it; both
   * requests end at STOP and use the transformer without retries.
   */
  private void performFollow(boolean following) {

    mPendingFollow = false;

    updateFollowStatus(following);

    if (!following) {
      getApi().deleteArticleFavorite(mSlug)
          .compose(RxUtils.<GenericResponse>DefaultHttpTransformer(
              this.<GenericResponse>bindUntilEvent(
                  FragmentEvent.STOP)))
          .subscribe(this::onArticleFavoriteSuccess, this::onArticleFavoriteFail);
    } else {
      getApi().postArticleFavorite(mSlug)
          .compose(RxUtils.<GenericResponse>DefaultHttpTransformer(
              this.<GenericResponse>bindUntilEvent(
                  FragmentEvent.STOP)))
          .subscribe(this::onArticleFavoriteSuccess, this::onArticleFavoriteFail);
    }
  }

  /**
   * Reverts the optimistic change. For example, when not following, a tap sets the state to true,
   * a failure flips it back to false.
   */
  private void onArticleFavoriteFail(Throwable throwable) {
    Timber.e(throwable, "post/deleteArticleFavorite fail");
    updateFollowStatus(!mIsUserFollowing);
  }

  private void onArticleFavoriteSuccess(GenericResponse response) {
    // A null success flag counts as failure and reverts the icon the same way a thrown error does.
    if (response.getSuccess() == null || !response.getSuccess()) {
      updateFollowStatus(!mIsUserFollowing);
    }
  }

  /**
   * The only place that sets mIsUserFollowing, so the field and the icon always change together.
   */
  private void updateFollowStatus(boolean isFollowing) {
    mIsUserFollowing = isFollowing;
    mFavoriteButton.setIcon(
        mIsUserFollowing ? R.drawable.ic_favorite_white_24dp : R.drawable.ic_favorite_outline_white_24dp);
  }

  @Override
  public String getScreenName() {
    return "Article Detail";
  }
}
