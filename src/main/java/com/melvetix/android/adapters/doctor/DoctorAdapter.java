/*
 * Binds a list of doctor entries into list rows, reusing each inflated row through a view holder
 * kept in the row's tag. For each row it loads a circular logo and a rating image through Glide,
 * then fills the name, tag line, review count, address and distance. The distance compares the
 * item's location with the current GPS location from the application's legacy location service. A
 * schedule button is shown only when a listener was given, and tapping it passes that row's item
 * to the listener.
 */
package com.melvetix.android.adapters.doctor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melvetix.android.R;
import com.melvetix.android.api.response.doctor.DoctorResponse;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.services.LocationService;
import com.melvetix.android.services.ThumborModelBuilder;
import com.melvetix.android.utils.FormatUtils;

import java.util.List;

public class DoctorAdapter extends ArrayAdapter<DoctorResponse> {
    private LayoutInflater mInflater;

    /**
     * True exactly when a listener was supplied; it decides whether every row shows the schedule
     * button.
     */
    private final boolean mAllowScheduling;
    private OnScheduleListener mListener;

    private LocationService mLocationService;

    public DoctorAdapter(Context context, List<DoctorResponse> items) {
        // Passes a null listener, so rows built this way never show the schedule button.
        this(context, items, null);
    }

    public DoctorAdapter(Context context, List<DoctorResponse> items, OnScheduleListener listener) {
        super(context, 0, items);

        mInflater = LayoutInflater.from(context);

        // Fetched once here; each getView asks it for the current GPS location, so a distance
        // reflects where the device was when that row was bound.
        mLocationService = MelvetixApplication.getInstance().getLegacyLocationService();

        mAllowScheduling = listener != null;
        mListener = listener;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;

        final DoctorResponse item = getItem(position);

        // A null convertView means no row can be reused, so one is inflated and its holder is
        // stored in the tag; otherwise the tag already holds the holder made when that row was
        // first inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_doctor, parent, false);

            viewHolder = new ViewHolder(convertView);

            convertView.setTag(viewHolder);
        }
        else
            viewHolder = (ViewHolder) convertView.getTag();

        // CenterCrop runs before CircleCrop, so the logo is first cropped to fill the view and
        // then cut to a circle; the placeholder shows while it loads.
        GlideApp.with(getContext())
                .load(ThumborModelBuilder.build(item.getLogo()))
                .placeholder(R.drawable.ic_placeholder_circle_icon_clinic)
                .transforms(new CenterCrop(), new CircleCrop())
                .into(viewHolder.image);

        viewHolder.title.setText(item.getName());
        viewHolder.tagLine.setText(item.getTagLine());
        // An empty or null tag line hides the view so it takes no space; visibility is set on
        // every bind because a recycled row may still hold the last item's state.
        viewHolder.tagLine.setVisibility(TextUtils.isEmpty(item.getTagLine()) ? View.GONE : View.VISIBLE);
        // The review count both picks the plural form and fills the format argument.
        final String reviewCount = getContext().getResources().getQuantityString(R.plurals.reviews_count, item.getReviewCount(), item.getReviewCount());
        viewHolder.subTitle.setText(reviewCount);

        // The override fixes the decoded star image to the rating bar dimensions, since it lands
        // in a compound drawable rather than an ImageView that would size it.
        GlideApp.with(getContext())
                .load(ThumborModelBuilder.build(item.getStarImage()))
                .override(getContext().getResources().getDimensionPixelSize(R.dimen.rating_bar_width),
                        getContext().getResources().getDimensionPixelSize(R.dimen.rating_bar_height))
                .into(viewHolder.subImageTarget);

        // address is null when the inflated layout has no view with that id, so it is filled only
        // when present.
        if (viewHolder.address != null)
            viewHolder.address.setText(FormatUtils.formatAddress(item.getLocation()));

        viewHolder.distance.setVisibility(View.VISIBLE);
        viewHolder.distance.setText(FormatUtils.formatDistance(getContext(), item.getLocation(), mLocationService.getCurrentGpsLocation()));

        viewHolder.schedule.setVisibility(mAllowScheduling ? View.VISIBLE : View.GONE);
        // A new click handler is set on each bind so a recycled row's button reports the item it
        // now shows, not the one it was inflated for.
        viewHolder.schedule.setOnClickListener((v) -> {
            if (mListener != null)
                mListener.onScheduleClicked(item);
        });

        return convertView;
    }

    private static class ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView tagLine;
        final TextView subTitle;
        final TextView address;
        final TextView distance;
        final Button schedule;
        /**
         * Glide target that places the rating image as the subtitle's left compound drawable;
         * being kept in the holder, it stays tied to the same subtitle across recycled binds.
         */
        final ViewTarget<TextView,Drawable> subImageTarget;

        public ViewHolder(View view) {
            image = (ImageView) view.findViewById(R.id.location_list_item_image);

            title = (TextView) view.findViewById(R.id.location_list_item_title);
            tagLine = (TextView) view.findViewById(R.id.location_list_item_tagline);
            subTitle = (TextView) view.findViewById(R.id.location_list_item_sub_title);
            address = (TextView) view.findViewById(R.id.location_list_item_address);

            distance = (TextView) view.findViewById(R.id.location_list_item_distance);
            schedule = (Button) view.findViewById(R.id.location_list_item_schedule);
            // Each callback replaces the left drawable and clears the other three, so placeholder,
            // loaded image and error image all use the same slot.
            subImageTarget = new ViewTarget<TextView, Drawable>(subTitle) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    subTitle.setCompoundDrawablesWithIntrinsicBounds(
                            resource, null, null, null);
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    subTitle.setCompoundDrawablesWithIntrinsicBounds(
                            placeholder, null, null, null);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    subTitle.setCompoundDrawablesWithIntrinsicBounds(
                            errorDrawable, null, null, null);
                }
            };
        }
    }

    /**
     * Callback for the schedule button; receives the doctor of the tapped row.
     */
    public interface OnScheduleListener {
        void onScheduleClicked(DoctorResponse doctor);
    }
}
