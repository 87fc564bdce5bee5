/*
 * Hosts a strain grid fragment built from a SearchStrainsRequest, which the caller passes as a
 * serializable extra under STRAIN_SEARCH_REQUEST_EXTRA. If the extra is absent, null is passed to
 * the fragment factory.
 */
package com.melvetix.android.activities.strain;

import android.content.Intent;
import android.os.Bundle;

import com.melvetix.android.activities.common.SingleFragmentActivity;
import com.melvetix.android.api.request.SearchStrainsRequest;
import com.melvetix.android.fragments.strain.StrainGridFragment;

public class StrainGridActivity extends SingleFragmentActivity {
    public static final String STRAIN_SEARCH_REQUEST_EXTRA = "extra_strain_search_request";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only on first creation. After recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard that fragment's state.
        if (savedInstanceState == null) {
            final Intent intent = getIntent();
            final SearchStrainsRequest searchStrainsRequest = (SearchStrainsRequest) intent.getSerializableExtra(STRAIN_SEARCH_REQUEST_EXTRA);

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(getContentViewCompat(), StrainGridFragment.newInstance(searchStrainsRequest))
                    .commit();
        }
    }
}
