/*
 * Hosts the strain review screen, whose content is a StrainReviewFragment built from the given
 * slug and a StrainReviewRequest read from the launching intent.
 */
package com.melvetix.android.activities.strain;

import android.support.v4.app.Fragment;

import com.melvetix.android.api.request.StrainReviewRequest;
import com.melvetix.android.fragments.strain.StrainReviewFragment;

public class StrainReviewActivity extends StrainSlugActivity {
    public static final String REVIEW_REQUEST_EXTRA = "extra_review_request";

    @Override
    protected Fragment getContentFragmentInstance(String slug) {
        // The result is null when the intent has no such extra.
        StrainReviewRequest request = (StrainReviewRequest) getIntent().getSerializableExtra(REVIEW_REQUEST_EXTRA);
        return StrainReviewFragment.newInstance(slug, request);
    }
}
