package com.melvetix.android.activities.strain.curated;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.melvetix.android.activities.common.SingleFragmentActivity;
import com.melvetix.android.api.request.SearchStrainsRequest;
import com.melvetix.android.api.response.strain.StrainListResponse;
import com.melvetix.android.fragments.strain.curated.StrainCuratedListFragment;

/**
 * Hosts a StrainCuratedListFragment seeded with the search request and the latest response from
 * the intent extras. Either extra may be absent, and then null is passed on.
 */
public class StrainCuratedListActivity extends SingleFragmentActivity {
    /**
     * A {@link SearchStrainsRequest} contains the strain search data originally specified by the user
     */
    public static final String STRAIN_SEARCH_REQUEST_EXTRA = "extra_strain_search_request";

    /**
     * A {@link StrainListResponse} containing the most recent response from the API for the current request
     */
    public static final String STRAIN_CURATED_LIST_EXTRA = "extra_strain_curated_list";

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only on first creation. After a restore the fragment manager re-creates the fragment
        // itself, so replacing it again would throw away its restored state.
        if (savedInstanceState == null) {
            // Grab our search request from the intent extra
            final SearchStrainsRequest searchRequest =
                    (SearchStrainsRequest) getIntent().getSerializableExtra(STRAIN_SEARCH_REQUEST_EXTRA);
            // Grab our most recent strains response from the intent extra
            final StrainListResponse strainsResponse =
                (StrainListResponse) getIntent().getSerializableExtra(STRAIN_CURATED_LIST_EXTRA);
            // Initialize our list fragment
            getSupportFragmentManager().beginTransaction()
                    .replace(getContentViewCompat(),
                            StrainCuratedListFragment.newInstance(searchRequest, strainsResponse))
                    .commit();
        }
    }
}
