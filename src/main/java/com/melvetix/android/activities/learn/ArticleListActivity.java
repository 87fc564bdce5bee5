/*
 * Opens an article list filtered by optional category and tag extras, passing them and a header
 * flag to one list fragment placed in the base activity's container on first creation.
 */
package com.melvetix.android.activities.learn;

import android.os.Bundle;

import com.melvetix.android.activities.common.SingleFragmentActivity;
import com.melvetix.android.fragments.learn.ArticleListFragment;

public class ArticleListActivity extends SingleFragmentActivity {

    // Public
    public static final String ARTICLE_CATEGORY_EXTRA = "extra_article_category";
    public static final String ARTICLE_TAG_EXTRA = "extra_article_tag";
    public static final String ARTICLE_SHOW_HEADER_EXTRA = "extra_article_show_header";

    // Protected
    @Override
    protected boolean getTreatHomeAsBack() {
        return true;
    }

    // Lifecycle
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        // Skipped on recreation because the restored fragment keeps its own arguments.
        if ( savedInstanceState == null ) {
            // Absent category or tag extras arrive as null and go to the fragment unchanged;
            // showHeader defaults to true when not supplied.
            String articleCategory = getIntent().getStringExtra( ARTICLE_CATEGORY_EXTRA );
            String articleTag = getIntent().getStringExtra( ARTICLE_TAG_EXTRA );
            boolean showHeader = getIntent().getBooleanExtra( ARTICLE_SHOW_HEADER_EXTRA, true );

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace( getContentViewCompat(), ArticleListFragment.newInstance( articleCategory, articleTag, showHeader ) )
                    .commit();
        }
    }
}
