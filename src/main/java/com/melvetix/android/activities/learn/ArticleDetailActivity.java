/*
 * Shows one article chosen by a slug string extra, hosting a single detail fragment in the base
 * activity's container. On first launch with no slug it shows a not-found toast and closes.
 */
package com.melvetix.android.activities.learn;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.melvetix.android.R;
import com.melvetix.android.activities.common.SingleFragmentActivity;
import com.melvetix.android.fragments.learn.ArticleDetailFragment;

public class ArticleDetailActivity extends SingleFragmentActivity {

    // Public
    public static final String ARTICLE_SLUG_EXTRA = "extra_article_slug";

    // Lifecycle
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // getStringExtra yields null when the extra is absent, and TextUtils.isEmpty treats both
        // null and "" as missing.
        String slug = getIntent().getStringExtra( ARTICLE_SLUG_EXTRA );

        // On recreation the fragment manager restores the existing fragment, so the transaction
        // runs only on first creation to avoid stacking a duplicate.
        if ( savedInstanceState == null ) {
            // If we have a slug, add fragment to container,
            // otherwise notify user and finish
            if ( !TextUtils.isEmpty( slug ) ) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace( getContentViewCompat(), ArticleDetailFragment.newInstance( slug ) )
                        .commit();
            }
            else {
                // Notify user and finish
                Toast.makeText(
                        this,
                        R.string.article_detail_not_found,
                        Toast.LENGTH_LONG
                ).show();
                finish();
            }
        }
    }

    @Override
    protected boolean getTreatHomeAsBack() {
        return true;
    }

}
