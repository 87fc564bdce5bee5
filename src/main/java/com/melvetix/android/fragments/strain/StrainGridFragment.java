/*
 * Displays strain search results through its base class, driven by a serializable search request
 * that arrives in the fragment arguments and is saved back under the same key. The search view,
 * the filter drawer and location updates each reset the request to page 0, change one part of it
 * and call fetchStrains. When a response arrives, populate first rebuilds the drawer's filter
 * rules from the response facets and then hands the response to the base class. The drawer child
 * fragment is created in onViewCreated, which must run before the options menu is built; filters
 * are only populated once the drawer exists.
 */
package com.melvetix.android.fragments.strain;

import android.location.Location;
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

import butterknife.ButterKnife;

import com.melvetix.android.R;
import com.melvetix.android.api.request.SearchStrainFilterRequest;
import com.melvetix.android.api.request.SearchStrainsRequest;
import com.melvetix.android.api.response.common.FacetItem;
import com.melvetix.android.api.response.strain.SearchStrainsResponse;
import com.melvetix.android.api.response.strain.StrainFacetsItemResponse;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.fragments.common.FilterDrawerFragment;
import com.melvetix.android.models.FilterConfiguration;
import com.melvetix.android.models.FilterRule;
import com.melvetix.android.services.LocationService;
import com.melvetix.android.utils.FormatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class StrainGridFragment extends StrainGridBaseFragment implements SearchView.OnCloseListener, SearchView.OnQueryTextListener, FilterDrawerFragment.FilterChangeListener {

    /**
     * Key for the search request in both the factory arguments and the saved instance state.
     */
    protected static final String STRAIN_SEARCH_REQUEST_EXTRA = "extra_strain_search_request";

    private SearchView mSearchView;

    private FilterDrawerFragment mFilterDrawerFragment;

    private LocationService mLocationService;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @return A new instance of fragment StrainGridFragment.
     */
    public static StrainGridFragment newInstance(final SearchStrainsRequest searchRequest) {
        final StrainGridFragment fragment = new StrainGridFragment();
        final Bundle args = new Bundle();
        // The request is stored as a Serializable argument, so it is kept with the arguments
        // bundle when the fragment is recreated.
        args.putSerializable(STRAIN_SEARCH_REQUEST_EXTRA, searchRequest);
        fragment.setArguments(args);
        return fragment;
    }

    public StrainGridFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLocationService = MelvetixApplication.getInstance().getLegacyLocationService();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_strain_grid, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this the framework would not call onCreateOptionsMenu, and the search view would
        // never be wired up.
        setHasOptionsMenu(true);
        mFilterDrawerFragment = FilterDrawerFragment.newInstance();
        // The drawer lives in the child fragment manager, so it follows this fragment's lifecycle;
        // onCreateOptionsMenu and populateFilters both read the field assigned just above.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.filter_drawer, mFilterDrawerFragment)
                .commit();

        updateTitle();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the current request under the argument key, including any search text, filters,
        // coordinates and page changed since creation; nothing is saved while it is null.
        if (mSearchRequest != null) {
            outState.putSerializable(STRAIN_SEARCH_REQUEST_EXTRA, mSearchRequest);
        }
    }

    private void updateTitle() {

        String title = getString(R.string.explore_title);
        if (mSearchRequest != null) {
            // Only the sort values "newest" and "popular" pick special titles; any other sort, or
            // no request at all, keeps the generic explore title.
            if ("newest".equals(mSearchRequest.getSort())) {
                title = getString(R.string.explore_newest_title);
            } else if ("popular".equals(mSearchRequest.getSort())) {
                title = getString(R.string.explore_popular_title);
            }
        }

        getSupportActionBar().setTitle(title);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.explore, menu);

        final MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        if (searchMenuItem != null) {
            mSearchView = (SearchView)MenuItemCompat.getActionView(searchMenuItem);

            if (mSearchView != null) {
                // Shows a search action on the keyboard and suppresses the full-screen extract
                // editor.
                mSearchView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_SEARCH);
                mSearchView.setOnQueryTextListener(this);
                mSearchView.setOnCloseListener(this);

                //restore query from the search request, if there is one
                if (mSearchRequest != null && !TextUtils.isEmpty(mSearchRequest.getSearch())) {
                    // A submit flag of false restores the text without calling onQueryTextSubmit,
                    // so no extra fetch happens; expanding and then clearing focus shows the query
                    // without raising the keyboard.
                    mSearchView.setQuery(mSearchRequest.getSearch(), false);
                    mSearchView.setIconified(false);
                    mSearchView.clearFocus();
                }

                // Search is hidden while the drawer is open; this reads the drawer created in
                // onViewCreated.
                searchMenuItem.setVisible(!mFilterDrawerFragment.isDrawerOpen());
            }
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    protected void populate(final SearchStrainsResponse searchStrainsResponse) {
        // Filters are rebuilt from each response's facets before the base class handles the
        // results.
        populateFilters(mSearchRequest.getSort(), searchStrainsResponse.getFacets());

        super.populate(searchStrainsResponse);
    }

    private void populateFilters(final String sort, final List<StrainFacetsItemResponse> facets) {
        // Skipped when the drawer is not yet created or the response has no facets, which leaves
        // the drawer's previous configuration in place.
        if (mFilterDrawerFragment != null && facets != null && facets.size() > 0) {
            // Anonymous subclass whose instance initializer fills the configuration: location
            // options first, then one rule per facet category.
            final FilterConfiguration config = new FilterConfiguration() {
                {
                    setLocationEnabled(true);
                    setLocationOptional(true);
                    // Location counts as set only when the request holds both coordinates, which
                    // onLocationChanged always sets or clears together.
                    setLocationSet(mSearchRequest != null && mSearchRequest.getLatitude() != null
                            && mSearchRequest.getLongitude() != null);

                    // Groups facets by category, and the TreeMap orders the rules by category key
                    // in natural, case-sensitive string order. For example, categories tags,
                    // flavors, tags give flavors:[f] then tags:[t1, t3], with each list in
                    // response order.
                    final Map<String, List<StrainFacetsItemResponse>> facetMap = new TreeMap<>();
                    for (final StrainFacetsItemResponse facet : facets) {
                        List<StrainFacetsItemResponse> facetSubset = facetMap.get(facet.getCategory());
                        if (facetSubset == null) {
                            facetSubset = new ArrayList<>();
                        }

                        facetSubset.add(facet);

                        facetMap.put(facet.getCategory(), facetSubset);
                    }

                    for (final Map.Entry<String, List<StrainFacetsItemResponse>> entry : facetMap.entrySet()) {
                        // Only the flavors and exclude groups are re-sorted, by tag id ignoring
                        // case; the other groups keep the order of the response.
                        if ("flavors".equalsIgnoreCase(entry.getKey()) || "exclude".equalsIgnoreCase(entry.getKey())) {
                            Collections.sort(entry.getValue(), (Comparator<StrainFacetsItemResponse>) ( lhs, rhs) -> lhs.getTagId().compareToIgnoreCase(rhs.getTagId()));
                        }

                        // The rule name comes from the same FormatUtils lookup of "filter_" plus
                        // the lowercased key that onFiltersChanged uses to recognise rules, so
                        // both sides must stay in step. The facet list is copied so that each rule
                        // gets its own list.
                        addFilterRule(new FilterRule(FormatUtils.getString(getActivity(), "filter_" + entry.getKey().toLowerCase(Locale.US), entry.getKey()), new ArrayList<>(entry.getValue())));
                    }
                }
            };

            // Replaces the drawer's configuration on every response that carries facets.
            mFilterDrawerFragment.updateConfiguration(config);
        }
    }

    @Override
    public boolean onQueryTextChange(final String newText) {
        // Typing alone never refetches; returning false leaves the SearchView's default handling
        // in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        // The query is trimmed before it is tracked and stored; a null query stays null.
        final String queryString = query != null ? query.trim() : null;
        _analytics.explore.trackSearch(queryString);

        mSearchView.clearFocus();
        // A new search always restarts at the first page.
        mSearchRequest.setPage(0);
        mSearchRequest.setSearch(queryString);
        fetchStrains();
        return true;
    }

    @Override
    public void onFiltersOpened() {}

    @Override
    public void onFiltersChanged(final FilterConfiguration configuration) {
        // Any category without a matching rule, or with no selected options, stays null in the
        // filter request.
        List<String> category = null;
        List<String> conditions = null;
        List<String> exclude = null;
        List<String> flavors = null;
        List<String> symptoms = null;
        List<String> tags = null;
        List<String> personal = null;
        List<String> negativeEffects = null;

        for (final FilterRule filterRule : configuration.getFilterRules()) {
            // Matching ignores case and compares against the names built in populateFilters. Rules
            // with other names are ignored, and if two rules share a name the later one wins.
            if (filterRule.getName().equalsIgnoreCase(FormatUtils.getString(getActivity(), "filter_category", "category"))) {
                category = addSelectedOptions(filterRule);
            }
            else if (filterRule.getName().equalsIgnoreCase(FormatUtils.getString(getActivity(), "filter_conditions", "conditions"))) {
                conditions = addSelectedOptions(filterRule);
            }
            else if (filterRule.getName().equalsIgnoreCase(FormatUtils.getString(getActivity(), "filter_exclude", "exclude"))) {
                exclude = addSelectedOptions(filterRule);
            }
            else if (filterRule.getName().equalsIgnoreCase(FormatUtils.getString(getActivity(), "filter_flavors", "flavors"))) {
                flavors = addSelectedOptions(filterRule);
            }
            else if (filterRule.getName().equalsIgnoreCase(FormatUtils.getString(getActivity(), "filter_symptoms", "symptoms"))) {
                symptoms = addSelectedOptions(filterRule);
            }
            else if (filterRule.getName().equalsIgnoreCase(FormatUtils.getString(getActivity(), "filter_tags", "tags"))) {
                tags = addSelectedOptions(filterRule);
            }
            else if (filterRule.getName().equalsIgnoreCase(FormatUtils.getString(getActivity(), "filter_personal", "personal"))) {
                personal = addSelectedOptions(filterRule);
            }
            else if (filterRule.getName().equalsIgnoreCase(FormatUtils.getString(getActivity(), "filter_negativeeffects", "negativeeffects"))) {
                negativeEffects = addSelectedOptions(filterRule);
            }
        }

        // Changing filters restarts paging at page 0 and replaces the whole filter set instead of
        // merging it with the previous one.
        mSearchRequest.setPage(0);
        mSearchRequest.setFilters(new SearchStrainFilterRequest(category, conditions, exclude, flavors, symptoms, tags, personal, negativeEffects));

        fetchStrains();
    }

    @Override
    public void onFiltersReset() {

    }

    @Override
    public void onLocationChanged(Location location) {
        // Coordinates are truncated through FormatUtils before going into the request; in both
        // branches paging restarts.
        if (location != null) {
            mSearchRequest.setLatitude(FormatUtils.truncateLocation(location.getLatitude()));
            mSearchRequest.setLongitude(FormatUtils.truncateLocation(location.getLongitude()));
            mSearchRequest.setPage(0);
        } else {
            // A null location clears both coordinates, so the next populateFilters reports
            // location as not set.
            mSearchRequest.setLatitude(null);
            mSearchRequest.setLongitude(null);
            mSearchRequest.setPage(0);
        }

        fetchStrains();
    }

    private List<String> addSelectedOptions(final FilterRule filterRule) {
        List<String> values = null;
        final List<FacetItem> selectedOptions = filterRule.getSelectedOptions();
        // An empty selection yields null rather than an empty list, so the caller keeps that
        // category null.
        if (selectedOptions != null && selectedOptions.size() > 0) {
            values = new ArrayList<>();
        }

        for (final FacetItem option : selectedOptions) {
            // Each selected option contributes its tag id, in the order of the selection list.
            values.add(option.getTagId());
        }

        return values;
    }

    @Override
    public boolean onClose() {
        // Refetches only if a search was active, so closing an already empty search does not fetch
        // again.
        if (mSearchRequest.getSearch() != null) {
            mSearchRequest.setPage(0);
            mSearchRequest.setSearch(null);
            fetchStrains();
        }
        // Returning false lets the SearchView carry out its default close behaviour.
        return false;
    }

    @Override
    public String getScreenName() {
        return "Explore";
    }

}
