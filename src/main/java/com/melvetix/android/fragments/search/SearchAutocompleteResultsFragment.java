/*
 * Shows autocomplete suggestions for a search term as a sectioned list, one section per result
 * group with a header and one row per result. searchForTerm sends the request and cancels any
 * earlier one. On success, the group list is stored in autocompleteResponse and a fresh
 * SectionAdapter is installed, which reads that shared object each time it is asked for counts or
 * views. Tapping a row joins the base URL with the result's link and hands it to NavigationUtils.
 * autocompleteResponse and mList are created in onCreateView, so results can only be shown after
 * the view exists.
 */
package com.melvetix.android.fragments.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melvetix.android.R;
import com.melvetix.android.api.response.search.SearchAutocompleteGroup;
import com.melvetix.android.api.response.search.SearchAutocompleteGroupResults;
import com.melvetix.android.api.response.search.SearchAutocompleteResponse;
import com.melvetix.android.components.HeaderListView.HeaderListView;
import com.melvetix.android.components.HeaderListView.SectionAdapter;
import com.melvetix.android.fragments.common.BaseFragment;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RxUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.List;

import rx.Subscription;

import timber.log.Timber;

public class SearchAutocompleteResultsFragment extends BaseFragment {
    //TODO: Move base web link url into a config-file
    private final static String BASE_LINK_URL = "https://www.site.example";

    private HeaderListView mList;
    /**
     * Shared by the adapter callbacks. Its group list stays null until the first successful reply.
     */
    private SearchAutocompleteResponse autocompleteResponse;
    /**
     * Holds only the latest request, so that the next term can cancel it.
     */
    private Subscription mSearchSubscription;

    public SearchAutocompleteResultsFragment() {
    }

    public void searchForTerm(String term) {
        // A null or empty term does nothing, so the current suggestions and any request still
        // running stay as they are.
        if (term != null && term.length() > 0) {
            // The previous term's request is dropped, so an older answer cannot arrive last and
            // replace the suggestions for the current term.
            RxUtils.SafeUnsubscribe(mSearchSubscription);
            // Bound to STOP, so a reply that arrives after the fragment stops is not delivered.
            mSearchSubscription = getApi().searchAutocomplete(term)
                    .compose(RxUtils.DefaultHttpTransformerWithRetries(this.bindUntilEvent(FragmentEvent.STOP)))
                    .subscribe(this::onSearchAutocompleteSuccess, throwable -> Timber.e(throwable, "searchAutocomplete fail"));
        }
    }

    private void onSearchAutocompleteSuccess(List<SearchAutocompleteGroup> groups) {
        // The new groups replace the old ones entirely. Nothing is merged.
        autocompleteResponse.setGroupList(groups);
        updateListView();
    }

    protected void updateListView() {
        setupHeaderListViewDataSource();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Each view creation starts with an empty response. The null group list gives zero
        // sections until a reply arrives.
        autocompleteResponse = new SearchAutocompleteResponse();
        mList = new HeaderListView(getActivity());
        setupHeaderListViewDataSource();
        return mList;
    }

    private void setupHeaderListViewDataSource() {
        mList.setAdapter(new SectionAdapter() {

            @Override
            public int numberOfSections() {
                // A null group list means no reply yet, so the list is empty.
                if (autocompleteResponse.getGroupList() != null) {
                    return autocompleteResponse.getGroupList().size();
                }
                return 0;
            }

            @Override
            public int numberOfRows(int section) {
                // A section outside the group list yields zero rows instead of an index error.
                if (section >= 0 && autocompleteResponse.getGroupList().size() > section) {
                    SearchAutocompleteGroup group = autocompleteResponse.getGroupList().get(section);
                    return group.getResults().size();
                }
                return 0;
            }

            @Override
            public Object getRowItem(int section, int row) {
                //TODO: Refactor to return the actual item, instead of having to call in getView for more info
                return null;
            }

            @Override
            public View getRowView(int section, int row, View convertView, ViewGroup parent) {
                View view = convertView;

                // Reuse the recycled row view when there is one
                if (view == null) {
                    LayoutInflater inflater = getActivity().getLayoutInflater();
                    // The row is inflated with no parent, from the layout parser that
                    // getResources().getLayout returns.
                    view = inflater.inflate(getResources().getLayout(R.layout.list_item_autocomplete_result), null);
                }

                SearchAutocompleteGroup group = null;
                // Group and result are both looked up by index with bounds checks. Out of range,
                // the recycled view is returned with its old text.
                if (section >= 0 && autocompleteResponse.getGroupList().size() > section) {
                    group = autocompleteResponse.getGroupList().get(section);
                }

                SearchAutocompleteGroupResults object = null;
                if (group != null) {
                    if (row >= 0 && group.getResults().size() > row) {
                        object = group.getResults().get(row);
                    }
                }

                if (group != null && object != null) {
                    // The cast requires the root of list_item_autocomplete_result to be a
                    // TextView.
                    TextView text = (TextView) view;
                    text.setText(object.getText());
                }

                return view;
            }

            @Override
            public boolean hasSectionHeaderView(int section) {
                // Every section has a header.
                return true;
            }

            @Override
            public int getSectionHeaderViewTypeCount() {
                //TODO: Implement recycling for section headers
                return 1;
            }

            @Override
            public int getSectionHeaderItemViewType(int section) {
                //TODO: Implement recycling for section headers
                return 0;
            }

            @Override
            public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
                View view = convertView;

                // Reuse the recycled header view when there is one
                if (view == null) {
                    LayoutInflater inflater = getActivity().getLayoutInflater();
                    view = inflater.inflate(getResources().getLayout(R.layout.list_item_header), null);
                }

                if (section >= 0 && autocompleteResponse.getGroupList().size() > section) {
                    SearchAutocompleteGroup group = autocompleteResponse.getGroupList().get(section);
                    TextView text = (TextView) view;
                    // The header text is the group's name.
                    text.setText(group.getGroup());
                } else {
                    TextView text = (TextView) view;
                    // A recycled header would otherwise keep the previous section's label.
                    text.setText("");
                }

                return view;
            }

            @Override
            public void onRowItemClick(AdapterView<?> parent, View view, int section, int row, long id) {
                super.onRowItemClick(parent, view, section, row, id);

                SearchAutocompleteGroup group = null;
                // The same bounds-checked lookup as in getRowView: a click outside the current
                // data finds no result and does nothing.
                if (section >= 0 && autocompleteResponse.getGroupList().size() > section) {
                    group = autocompleteResponse.getGroupList().get(section);
                }

                SearchAutocompleteGroupResults object = null;
                if (group != null) {
                    if (row >= 0 && group.getResults().size() > row) {
                        object = group.getResults().get(row);
                    }
                }

                if (object != null) {
                    // Append the link to a base URL, probably only used for web loads
                    String url = BASE_LINK_URL + object.getLink();

                    // Attempts to load app link
                    NavigationUtils.goToAppLinkOrWeb(getActivity(), url);
                }
            }
        });
    }
}
