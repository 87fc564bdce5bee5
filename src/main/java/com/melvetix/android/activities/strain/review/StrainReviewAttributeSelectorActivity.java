/*
 * Lets the user pick review tags from a list passed in by intent, narrowing it from a search box,
 * and returns the list as the result. The tags and a title resource id come from the launching
 * intent on first creation and from the saved state after recreation. Both feed one adapter that
 * backs the list view and its filter. Tapping a normal row flips its checked state on both the
 * view and the tag, while a placeholder row is handed to the adapter as a custom attribute. Done
 * clears the search and returns the adapter's items with RESULT_OK.
 */
package com.melvetix.android.activities.strain.review;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.android.R;
import com.melvetix.android.activities.common.BaseActivity;
import com.melvetix.android.adapters.strain.review.StrainReviewAttributeAdapter;
import com.melvetix.android.api.response.strain.StrainReviewTagResponse;

import java.io.Serializable;
import java.util.List;

public class StrainReviewAttributeSelectorActivity
        extends BaseActivity
        implements SearchView.OnCloseListener, SearchView.OnQueryTextListener, AdapterView.OnItemClickListener {

    /**
     * Intent extra for the extra pass through list of tags associated with the strain
     */
    public static final String REVIEW_ATTRIBUTES_EXTRA = "extra_review_attributes";

    /**
     * Holds a string resource id naming the kind of attribute; the code treats only positive
     * values as given.
     */
    public static final String REVIEW_ATTRIBUTES_TITLE_EXTRA = "extra_review_attributes_title";

    @BindView(R.id.attribute_selector_list)
    ListView mListView;

    @BindView(R.id.attribute_selector_search_view)
    SearchView mSearchView;

    private StrainReviewAttributeAdapter mAdapter;

    /**
     * String resource id used in the title and search hint, with 0 meaning none was given.
     */
    private int mAttributeType;

    List<StrainReviewTagResponse> mAttributes;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strain_review_attribute_selector);
        // Default title resource. The title extra, or after recreation the saved value, replaces
        // it, and a missing extra gives 0.
        mAttributeType = R.string.strain_review_attributes;

        if (savedInstanceState == null) {
            //noinspection unchecked
            mAttributes = (List<StrainReviewTagResponse>) getIntent().getSerializableExtra(REVIEW_ATTRIBUTES_EXTRA);
            mAttributeType = getIntent().getIntExtra(REVIEW_ATTRIBUTES_TITLE_EXTRA, 0);
        } else {
            //noinspection unchecked
            mAttributes = (List<StrainReviewTagResponse>) savedInstanceState.getSerializable(REVIEW_ATTRIBUTES_EXTRA);
            mAttributeType = savedInstanceState.getInt(REVIEW_ATTRIBUTES_TITLE_EXTRA, 0);
        }
        // Binding must follow setContentView, because it looks up the list and search views in the
        // inflated layout, and the adapter and search setup below use them.
        ButterKnife.bind(this);

        mAdapter = new StrainReviewAttributeAdapter(this, mAttributes);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        // Keeps the search field expanded instead of collapsed to an icon.
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setOnCloseListener(this);

        // An id of 0, as from a missing extra, keeps the default title and hint, because getString
        // would throw for it.
        if (mAttributeType > 0) {
            setTitle(getString(R.string.strain_review_attribute_add_attribute, getString(mAttributeType)));
            mSearchView.setQueryHint(getString(R.string.strain_review_attribute_search_hint, getString(mAttributeType)));
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The adapter's items, not mAttributes: filtering clears and refills that shared list
        // with the shown rows only.
        outState.putSerializable(REVIEW_ATTRIBUTES_EXTRA, (Serializable) mAdapter.getItems());
        outState.putInt(REVIEW_ATTRIBUTES_TITLE_EXTRA, mAttributeType);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.strain_review_attribute_selector, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            // Clears any active search before the items are collected.
            filterAttributes(null);
            Intent intent = new Intent();
            intent.putExtra(REVIEW_ATTRIBUTES_EXTRA, (Serializable) mAdapter.getItems());
            // The caller reads the tags, with their selected flags, from this extra.
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final StrainReviewTagResponse tag = mAdapter.getItem(position);
        // Handle placeholder special case
        if (tag.isPlaceholder()) {
            mAdapter.addCustomAttribute(tag);
            // Handle normal attributes
        } else {
            // The clicked row is cast to CheckedTextView, so the adapter's rows must be that view
            // type.
            CheckedTextView textView = (CheckedTextView) view;
            // The view's check mark and the tag's selected flag are flipped together, so the saved
            // and returned tags match what is shown.
            boolean isChecked = !textView.isChecked();
            textView.setChecked(isChecked);
            tag.setSelected(isChecked);
        }
    }

    @Override
    protected boolean getHomeUpEnabled() {
        return false;
    }

    private void filterAttributes(final String query) {
        // Trims typed text. Null, from close or Done, is passed to the filter as null.
        String searchText = query != null ? query.trim() : null;
        mAdapter.getFilter().filter(searchText);
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        filterAttributes(query);
        // Returning true marks each query event as handled here.
        return true;
    }

    @Override
    public boolean onQueryTextChange(final String newText) {
        filterAttributes(newText);
        return true;
    }

    @Override
    public boolean onClose() {
        filterAttributes(null);
        // Returning false lets the search view go on with its own close handling after the filter
        // is reset.
        return false;
    }
}
