/*
 * Generic ArrayAdapter base for review lists that only forwards ArrayAdapter's constructors,
 * passing the resource ids and items along unchanged. ReviewResponse here is a type parameter, not
 * the response class, so each subclass picks the element type; ReviewsAdapter binds it to the
 * ReviewResponse class.
 */
package com.melvetix.android.adapters.common;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public abstract class ReviewsListAdapter<ReviewResponse> extends ArrayAdapter<ReviewResponse> {
    public ReviewsListAdapter(Context context, int resource) {
        super(context, resource);
    }

    public ReviewsListAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    public ReviewsListAdapter(Context context, int resource, ReviewResponse[] objects) {
        super(context, resource, objects);
    }

    public ReviewsListAdapter(Context context, int resource, int textViewResourceId, ReviewResponse[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public ReviewsListAdapter(Context context, int resource, List<ReviewResponse> objects) {
        super(context, resource, objects);
    }

    public ReviewsListAdapter(Context context, int resource, int textViewResourceId, List<ReviewResponse> objects) {
        super(context, resource, textViewResourceId, objects);
    }
}
