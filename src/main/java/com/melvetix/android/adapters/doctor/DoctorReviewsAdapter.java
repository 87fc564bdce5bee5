/*
 * Binds review entries into list rows, reusing each inflated row through a view holder stored in
 * its tag. Items are held as the general review type but read as doctor reviews, which supply a
 * dated header, comment text, cleanliness and scheduling star images loaded through Glide, a
 * recommend flag and a wait time.
 */
package com.melvetix.android.adapters.doctor;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melvetix.android.R;
import com.melvetix.android.adapters.common.ReviewsListAdapter;
import com.melvetix.android.api.response.common.ReviewResponse;
import com.melvetix.android.api.response.doctor.DoctorReviewResponse;
import com.melvetix.android.services.ThumborModelBuilder;

import java.util.List;

public class DoctorReviewsAdapter extends ReviewsListAdapter<ReviewResponse> {
    private LayoutInflater mInflater;

    private Context mContext;

    public DoctorReviewsAdapter(Context context, List<ReviewResponse> items) {
        // Resource id 0 is passed because getView inflates its own layout; the context is kept for
        // strings and date formatting.
        super(context, 0, items);

        mContext = context;

        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;

        // The cast requires every item in the list to be a doctor review.
        final DoctorReviewResponse item = (DoctorReviewResponse) getItem(position);

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_doctor_review, parent, false);

            viewHolder = new ViewHolder(convertView);

            convertView.setTag(viewHolder);
        }
        else
            viewHolder = (ViewHolder) convertView.getTag();

        // The review date is formatted with date and year flags, so the locale's date form
        // includes the year, and is placed into the header string's format argument.
        viewHolder.title.setText(mContext.getString(R.string.doctor_review_header,
                DateUtils.formatDateTime(mContext, item.getDate().getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR)));

        // Empty comments hide the body; visibility is set on every bind because a recycled row may
        // carry the previous item's state.
        viewHolder.body.setVisibility(TextUtils.isEmpty(item.getComments()) ? View.GONE : View.VISIBLE);
        viewHolder.body.setText(item.getComments());

        // Both star images load with no placeholder or size override, each into its own ImageView;
        // a new load into the same view of a recycled row replaces the earlier request.
        Glide.with(getContext())
                .load(ThumborModelBuilder.build(item.getOfficeCleanlinessStarImage()))
                .into(viewHolder.cleanliness);
        Glide.with(getContext())
                .load(ThumborModelBuilder.build(item.getEaseOfSchedulingStarImage()))
                .into(viewHolder.scheduling);
        // Maps the recommend flag to the yes or no string resource.
        viewHolder.recommend.setText(mContext.getString(item.getWouldRecommend() ? R.string.yes: R.string.no));

        viewHolder.wait.setText(item.getWaitTime());

        return convertView;
    }

    private static class ViewHolder {
        final TextView title;
        final TextView body;

        final ImageView cleanliness;
        final ImageView scheduling;
        final TextView recommend;
        final TextView wait;

        public ViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.doctor_review_title);
            body = (TextView) view.findViewById(R.id.doctor_review_body);

            cleanliness = (ImageView) view.findViewById(R.id.doctor_review_cleanliness_rating);
            scheduling = (ImageView) view.findViewById(R.id.doctor_review_scheduling_rating);
            recommend = (TextView) view.findViewById(R.id.doctor_review_recommend);
            wait = (TextView) view.findViewById(R.id.doctor_review_wait_time);
        }
    }
}
