/*
 * Shows doctor search results as an endlessly scrolling list. The base class fetches each page and
 * hands it to populate. populate empties the adapter on a fresh search, records whether another
 * page exists, and appends the results after client-side feature filtering. The scroll listener
 * reads that flag to request further pages, and taps open a doctor's detail or schedule screen.
 */
package com.melvetix.android.fragments.doctor.finder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.android.R;
import com.melvetix.android.adapters.doctor.DoctorAdapter;
import com.melvetix.android.api.response.doctor.DoctorResponse;
import com.melvetix.android.api.response.doctor.DoctorSearchResponse;
import com.melvetix.android.components.EndlessScrollListener;
import com.melvetix.android.utils.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

public class DoctorFinderListFragment extends DoctorFinderChildFragment implements AdapterView.OnItemClickListener, DoctorAdapter.OnScheduleListener {

    @BindView(R.id.list)
    ListView mListView;

    @BindView(R.id.empty)
    View mEmptyListView;

    protected DoctorAdapter mAdapter;
    private EndlessScrollListener mScrollListener;
    /**
     * Starts false, so no further page is requested until a response reports a next page.
     */
    private boolean mHasMore = false;
    private List<DoctorResponse> mDoctors = new ArrayList<>();

    public static DoctorFinderListFragment newInstance() {
        return new DoctorFinderListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is created once per fragment, not per view, and onViewCreated attaches it to
        // each new list view.
        mAdapter = new DoctorAdapter(getActivity(), mDoctors, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_list, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // hasMore gates paging on the flag that populate sets. onLoadMore passes the listener's
        // page number to the base fetch, which clears results only when that page is 0 and
        // otherwise appends.
        mScrollListener = new EndlessScrollListener() {
            @Override
            protected boolean hasMore() {
                return mHasMore;
            }

            @Override
            public void onLoadMore(int pageToLoad) {
                fetchLocations(pageToLoad);
            }
        };

        mListView.setAdapter(mAdapter);
        mListView.setEmptyView(mEmptyListView);
        mListView.setOnScrollListener(mScrollListener);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void populate(DoctorSearchResponse response, boolean clear) {
        // On a fresh search the scroll listener is reset together with the adapter, so paging
        // restarts for the new results.
        if (clear) {
            // reset the scroll listener when the view is clear
            mScrollListener.reset();
            mAdapter.clear();
        }

        // A missing paging context counts as having no next page, which stops further scroll
        // requests.
        mHasMore = response.getPagingContext() != null && response.getPagingContext().getHasNextPage();

        if (response.getResults() != null) {
            // Filtering only covers this page. With a feature selected, a page can add fewer rows
            // than the server returned, or none.
            mAdapter.addAll(filterLocations(response.getResults()));
        }
    }

    /**
     * Open a specific doctor's detail view
     *
     * @param parent   the list
     * @param view     the view that was tapped
     * @param position the index
     * @param id       row id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DoctorResponse doctor = mAdapter.getItem(position);
        NavigationUtils.goToDoctor(getActivity(), doctor.getSlug());
    }

    @Override
    public void onScheduleClicked(DoctorResponse doctor) {
        NavigationUtils.goToDoctorSchedule(getActivity(), doctor.getSlug(), doctor);
    }

    @Override
    public String getScreenName() {
        return "Doctor Finder List";
    }
}
