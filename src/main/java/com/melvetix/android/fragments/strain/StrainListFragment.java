/*
 * Lists strains from a local cache and filters them by name as the user types. On a fresh start it
 * downloads a minimal strain dump on an IO thread, writes it into the cache and reads the list
 * back from the cache, showing a progress view until that completes. When saved state exists it
 * skips the download and queries the cache with the restored query. Every later query change runs
 * a cache lookup on the IO scheduler and replaces the adapter contents on the main thread. Two
 * subscriptions are tracked: one for the initial load, one for the latest lookup.
 */
package com.melvetix.android.fragments.strain;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.melvetix.android.R;
import com.melvetix.android.adapters.strain.StrainListAdapter;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.database.StrainsCacheService;
import com.melvetix.android.fragments.common.BaseFragment;
import com.melvetix.android.models.persist.Strain;
import com.melvetix.android.trashwheel.util.UnknownErrorHandler;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Use the {@link com.melvetix.android.fragments.strain.StrainListFragment#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class StrainListFragment extends BaseFragment implements SearchView.OnCloseListener, SearchView.OnQueryTextListener, AdapterView.OnItemClickListener {

    private static final String STRAIN_QUERY_EXTRA = "extra_strain_query";

    /**
     * Key checked on restore; when present, the list stored under it becomes the adapter's initial
     * contents.
     */
    private static final String STRAIN_LIST_EXTRA = "extra_strain_list";

    private StrainsCacheService strainsCacheService;

    @BindView(R.id.list)
    ListView mStrainListView;

    @BindView(R.id.progress_loading)
    View mLoadingProgressBar;

    @BindView(R.id.content_view)
    View mContentView;

    @BindView(R.id.no_results_message)
    TextView mNoResultsMessage;

    @BindView(R.id.no_results_suggest_strain_button)
    Button mSuggestButton;

    @BindView(R.id.strain_empty_holder)
    View mEmptyContainer;

    @BindView(R.id.publisherAdView)
    PublisherAdView mBannerAd;

    @BindView(R.id.view_switcher)
    ViewSwitcher viewSwitcher;

    private StrainListAdapter mAdapter;

    private SearchView mSearchView;

    private String mQuery;

    /**
     * Backing list for the adapter; it starts empty so the adapter is valid before any load
     * finishes.
     */
    private List<? extends Strain> mStrainList =  new ArrayList<>();

    /**
     * Latest cache lookup; each fetchStrains call cancels it before starting a new one.
     */
    private Subscription mFetchSubscription;

    /**
     * Initial dump download and cache fill; cancelled in onDestroyView.
     */
    private Subscription mLoadSubscription;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @return A new instance of fragment StrainListFragment.
     */
    public static StrainListFragment newInstance() {
        final StrainListFragment fragment = new StrainListFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public StrainListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cache service is obtained once here and used by every lookup and by the bulk write
        // of the dump.
        strainsCacheService = MelvetixApplication.getInstance().getStrainCacheService();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_strain_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);

        if (savedInstanceState != null && savedInstanceState.containsKey(STRAIN_LIST_EXTRA)) {
            mStrainList = (List<? extends Strain>)savedInstanceState.getSerializable(STRAIN_LIST_EXTRA);
        }

        mAdapter = new StrainListAdapter(getActivity(), mStrainList);
        // With notify-on-change on, the clear and addAll in setItems refresh the list without an
        // explicit notify call.
        mAdapter.setNotifyOnChange(true);
        // The empty container shows whenever the adapter has no rows; fetchStrains sets its
        // message text beforehand.
        mStrainListView.setEmptyView(mEmptyContainer);
        mStrainListView.setFastScrollEnabled(true);
        mStrainListView.setFastScrollAlwaysVisible(true);
        mStrainListView.setAdapter(mAdapter);
        mStrainListView.setOnItemClickListener(this);
        // The listener reads mQuery at click time, so the suggestion uses the query current at
        // that moment.
        mSuggestButton.setOnClickListener(v -> NavigationUtils.goToSuggestStrain(getActivity(), mQuery));

        // The query is restored before loadStrains runs, so the restore path's fetchStrains
        // searches with it.
        if (savedInstanceState != null && savedInstanceState.containsKey(STRAIN_QUERY_EXTRA)) {
            mQuery = savedInstanceState.getString(STRAIN_QUERY_EXTRA);
        }

        final PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        mBannerAd.loadAd(adRequest);

        // Picks between the full download for a fresh start and a plain cache query when state was
        // saved.
        loadStrains(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!TextUtils.isEmpty(mQuery)) {
            outState.putString(STRAIN_QUERY_EXTRA, mQuery);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the initial load so its callbacks no longer switch the view switcher after the
        // views are gone.
        RxUtils.SafeUnsubscribe(mLoadSubscription);
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.explore, menu);

        final MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        if (searchMenuItem != null) {
            mSearchView = (SearchView)MenuItemCompat.getActionView(searchMenuItem);

            mSearchView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_SEARCH);
            mSearchView.setOnQueryTextListener(this);
            mSearchView.setOnCloseListener(this);

            if (!TextUtils.isEmpty(mQuery)) {
                // The submit flag is true, so the listener's onQueryTextSubmit runs and re-queries
                // the cache with the restored text.
                mSearchView.setQuery(mQuery, true);
            }
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        mQuery = query != null ? query.trim() : null;
        fetchStrains();
        hideKeyboard();
        return true;
    }

    private void hideKeyboard() {
        if (mSearchView != null ) {
            mSearchView.clearFocus();
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every text change re-queries the cache right away; returning false keeps the
        // SearchView's default handling.
        mQuery = newText != null ? newText.trim() : null;
        fetchStrains();
        return false;
    }

    @Override
    public boolean onClose() {
        // Closing the search drops the query and queries the cache again with a null name.
        mQuery = null;
        fetchStrains();
        hideKeyboard();
        return false;
    }

    private void fetchStrains() {

        // The no-results text and the suggest button follow the query: with a query, the message
        // includes it and the button shows; without one, a generic message shows and the button is
        // removed from the layout.
        if (!TextUtils.isEmpty(mQuery)) {
            mNoResultsMessage.setText(getString(R.string.strain_grid_empty_search, mQuery));
            mSuggestButton.setVisibility(View.VISIBLE);
        } else {
            mNoResultsMessage.setText(R.string.strain_grid_empty_list);
            mSuggestButton.setVisibility(View.GONE);
        }

        // Scrolls back to the top, because the row set is about to be replaced.
        mStrainListView.setSelection(0);
        // Cancels the previous lookup so its results cannot arrive after and overwrite newer ones;
        // for example, typing "a" then "ab" drops the "a" lookup.
        RxUtils.SafeUnsubscribe(mFetchSubscription);
        mFetchSubscription = findStrainsByName(mQuery)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::setItems,
                        UnknownErrorHandler::throwUnknown
                );
    }

    private Single<List<Strain>> findStrainsByName(final String name) {
        // Wraps the blocking cache lookup in a Single, and subscribeOn moves that work onto the IO
        // scheduler.
        return Single.<List<Strain>>create(emitter -> emitter.onSuccess(strainsCacheService.findAllByName(name)))
                .subscribeOn(Schedulers.io());
    }

    private void setItems(List<Strain> data) {
        // The rows are replaced, not appended, so each lookup's result is the whole list shown.
        mAdapter.clear();
        mAdapter.addAll(data);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The adapter returns the API response Strain type; its slug picks the detail screen, and
        // the same object is passed to analytics.
        final com.melvetix.android.api.response.strain.Strain strain = mAdapter.getItem(position);
        NavigationUtils.goToStrain(getActivity(), strain.getSlug());
        _analytics.explore.trackStrainClick(strain);
    }

    private void loadStrains(Bundle savedInstanceState) {
        // Without saved state the fragment downloads the dump; otherwise it only queries the
        // cache.
        if (savedInstanceState == null) {
            // doOnSubscribe runs on the subscribing thread, which is the main thread here, and
            // shows the progress view. observeOn puts the results and doOnCompleted on the main
            // thread, where the content view is switched in.
            mLoadSubscription = loadStrains()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(() -> viewSwitcher.setDisplayedChild(viewSwitcher.indexOfChild(mLoadingProgressBar)))
                    .doOnCompleted(() -> viewSwitcher.setDisplayedChild(viewSwitcher.indexOfChild(mContentView)))
                    .subscribe(
                            this::setItems,
                            UnknownErrorHandler::throwUnknown
                    );
        } else {
            fetchStrains();
        }
    }

    private Observable<List<Strain>> loadStrains() {
        // doOnNext writes the dump entries into the cache before flatMap queries it with an empty
        // name, so the read sees the new data; the whole chain starts on the IO scheduler.
        return MelvetixApplication.getInstance().getMelvetixVnextApi().getMinimalStrainDump()
                .doOnNext(minimalStrainDumpResponse -> strainsCacheService.bulkSetStrains(minimalStrainDumpResponse.getEntries()))
                .flatMap(allStrainsResponse -> findStrainsByName("").toObservable())
                .subscribeOn(Schedulers.io());
    }
}
