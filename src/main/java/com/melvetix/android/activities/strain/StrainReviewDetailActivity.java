/*
 * Shows one strain review's detail, building its fragment from the strain slug and a review id.
 * The home button acts as back, and auth-state errors are displayed.
 */
package com.melvetix.android.activities.strain;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.melvetix.android.fragments.strain.StrainReviewDetailFragment;

import java.util.List;

public class StrainReviewDetailActivity extends StrainSlugActivity {

    /**
     * A long indicating as unique identifier for a review
     */
    public static final String REVIEW_ID_EXTRA = "extra_review_id";

    @Override
    protected Fragment getContentFragmentInstance(final String slug) {
        Intent intent = getIntent();
        Long reviewId = intent.getLongExtra(REVIEW_ID_EXTRA, 0);
        // Zero marks a missing extra, and only then is the id read from a view intent's URI path.
        if (reviewId == 0 && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            List<String> items = getIntent().getData().getPathSegments();
            // Only a path of exactly three segments gives an id, parsed from its third segment;
            // any other shape leaves 0, and a non-numeric segment makes Long.parseLong throw.
            reviewId = items != null && items.size() == 3 ? Long.parseLong(items.get(2)) : 0;
        }
        return StrainReviewDetailFragment.newInstance(slug, reviewId);
    }

    @Override
    protected boolean getTreatHomeAsBack() {
        return true;
    }

    @Override
    protected boolean shouldDisplayAuthStateErrors() {
        return true;
    }
}
