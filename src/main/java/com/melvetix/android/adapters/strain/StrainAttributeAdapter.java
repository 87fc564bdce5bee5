/*
 * Shows strain attribute scores as labeled progress gauges. Each score is scaled against the
 * highest score in the current data and animated up from zero whenever its row is bound. The
 * constructor picks the gauge drawable once from the strain category. The update method swaps in
 * new data and recomputes the scale.
 */
package com.melvetix.android.adapters.strain;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvetix.android.R;
import com.melvetix.android.api.response.strain.StrainAttributesResponse;

import java.util.List;

public class StrainAttributeAdapter extends ArrayAdapter<StrainAttributesResponse> {

    /**
     * Shared by all gauge animations. A factor of 2 makes the fill slow down more sharply than the
     * default deceleration.
     */
    private static final TimeInterpolator GAUGE_ANIMATION_INTERPOLATOR = new DecelerateInterpolator(2);

    private LayoutInflater mInflater;

    /**
     * Divisor for every gauge. getMaxAttributeScore keeps it at 1 or more, so it is never zero.
     */
    private float mMaxAttributeValue;
    private @DrawableRes int mProgressDrawable;

    public StrainAttributeAdapter(Context context, List<StrainAttributesResponse> data, String category) {
        super(context, 0, data);

        mMaxAttributeValue = getMaxAttributeScore(data);

        mInflater = LayoutInflater.from(context);

        // The category is matched ignoring case. Anything else, including null, gets the edible
        // drawable.
        if ("sativa".equalsIgnoreCase(category)) {
            mProgressDrawable = R.drawable.progress_strain_attributes_sativa;
        } else
        if ("indica".equalsIgnoreCase(category)) {
            mProgressDrawable = R.drawable.progress_strain_attributes_indica;
        } else
        if ("hybrid".equalsIgnoreCase(category)) {
            mProgressDrawable = R.drawable.progress_strain_attributes_hybrid;
        } else {
            mProgressDrawable = R.drawable.progress_strain_attributes_edible;
        }
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        StrainAttributesResponse attribute = getItem(position);

        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_strain_attribute, parent, false);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.title.setText(attribute.getName());

        // With scores 3 and 6 the max is 6, so 3 draws at 50 and 6 at 100. With a lone score of
        // 0.4 the divisor is the floor of 1, so it draws at 40.
        int rating = Math.min(Math.round((attribute.getScore() / mMaxAttributeValue) * 100), 100);
        // The old drawable's bounds are copied onto the replacement so the new drawable occupies
        // the same area.
        Rect bounds = viewHolder.rating.getProgressDrawable().getBounds();
        viewHolder.rating.setProgressDrawable(ResourcesCompat.getDrawable(getContext().getResources(), mProgressDrawable, getContext().getTheme()));
        viewHolder.rating.getProgressDrawable().setBounds(bounds);

        viewHolder.rating.setProgress(rating);
        // Runs on every bind, including recycling while scrolling, animating from 0 to the final
        // value over 500 ms.
        ObjectAnimator ratingAnimator = ObjectAnimator.ofInt(viewHolder.rating, "progress", 0, rating);
        ratingAnimator.setDuration(500);
        ratingAnimator.setInterpolator(GAUGE_ANIMATION_INTERPOLATOR);
        ratingAnimator.start();

        return convertView;
    }

    public void update(List<StrainAttributesResponse> data) {
        clear();

        // The max is recomputed before addAll, so rows drawn for the new items use the new data's
        // maximum.
        mMaxAttributeValue = getMaxAttributeScore(data);

        addAll(data);
    }

    private float getMaxAttributeScore(List<StrainAttributesResponse> attributes) {
        // Starting at 1 keeps the divisor at 1 for an empty list or for scores no higher than 1.
        float maxScore = 1;

        for (StrainAttributesResponse attribute : attributes) {
            maxScore = Math.max(maxScore, attribute.getScore());
        }

        return maxScore;
    }

    private static class ViewHolder {

        final TextView title;
        final ProgressBar rating;

        public ViewHolder(View view) {
            this.title = view.findViewById(R.id.strain_detail_attributes_title);
            this.rating = view.findViewById(R.id.strain_detail_attributes_rating);
        }
    }
}
