/*
 * Lists every brand in a grid with pull-to-refresh. onViewCreated wires the refresh layout and a
 * grid adapter backed by mBrands, then fetchBrands clears the adapter and requests all brands
 * while the refresh spinner shows. Success appends the results and failure only logs; both end
 * loading and restore the grid's empty view. Tapping a cell opens the brand detail activity with
 * that brand's slug as an extra.
 */
package com.melvetix.android.fragments.Brand;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.android.R;
import com.melvetix.android.activities.brands.BrandDetailActivity;
import com.melvetix.android.adapters.Brands.BrandOverviewAdapter;
import com.melvetix.android.api.response.Brands.BrandDetailResponse;
import com.melvetix.android.fragments.common.BaseFragment;
import com.melvetix.android.utils.RxUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class BrandOverviewFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.empty)
    View mEmptyContainer;

    @BindView(R.id.list)
    GridView mGridView;

    private List<BrandDetailResponse> mBrands = new ArrayList<>();

    private BrandOverviewAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brand_overview_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.pull_to_refresh_color_1,
                R.color.pull_to_refresh_color_2,
                R.color.pull_to_refresh_color_3,
                R.color.pull_to_refresh_color_4);

        mAdapter = new BrandOverviewAdapter(getActivity(), mBrands);
        mGridView.setAdapter(mAdapter);
        mGridView.setEmptyView(mEmptyContainer);
        mGridView.setOnItemClickListener(this);

        fetchBrands();
    }

    private void fetchBrands() {
        toggleLoading(true /* loading */);
        // Clearing before the request makes a refresh drop old results at once instead of merging
        // them with the new ones.
        clearResults();

        getApi().getAllBrands()
                .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(this::onGetAllBrandsSuccess, this::onGetAllBrandsFail);
    }

    private void onGetAllBrandsFail(Throwable err) {
        Timber.e(err, "getAllBrands fail");
        // On failure the grid stays empty and, with the empty view restored, shows the empty
        // container; no message is shown.
        toggleLoading(false /* loading */);
    }

    private void onGetAllBrandsSuccess(List<BrandDetailResponse> results) {
        toggleLoading(false /* loading */);
        mAdapter.addAll(results);
    }

    private void clearResults() {
        mAdapter.clear();
    }

    private void toggleLoading(final boolean loading) {
        // While loading, the empty view is detached and hidden, so the just-cleared grid does not
        // flash the empty container before results arrive.
        if (loading) {
            mEmptyContainer.setVisibility(View.GONE);
            mGridView.setEmptyView(null);
        } else {
            // Re-attaching lets the grid show the empty container again if the request returned no
            // brands.
            mGridView.setEmptyView(mEmptyContainer);
        }

        mSwipeRefreshLayout.setRefreshing(loading);
    }

    @Override
    public void onRefresh() {
        // A pull restarts the full fetch, which also clears the current results.
        fetchBrands();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BrandDetailResponse brand = mAdapter.getItem(position);
        Intent intent = new Intent(getActivity(), BrandDetailActivity.class);
        // The slug goes under the same key BrandDetailsFragment reads, which links the two
        // screens.
        intent.putExtra(BrandDetailsFragment.BRAND_SLUG_EXTRA, brand.slug);
        startActivity(intent);
    }
}
