/*
 * Binds place suggestions into one-line Android list rows, reusing each inflated row through a
 * ViewHolder kept in its tag. Each row shows the place description. An entry whose place id is
 * null gets a location icon and the highlighted text color. Every other entry gets no icon and the
 * primary text color.
 */
package com.melvetix.android.adapters.places;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melvetix.android.R;
import com.melvetix.android.api.response.places.PlaceResponse;

import java.util.List;

public class PlaceAdapter extends ArrayAdapter<PlaceResponse> {

    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater mInflater;

    public PlaceAdapter(Context context, List<PlaceResponse> data) {
        super(context, 0, data);

        mInflater = LayoutInflater.from(context);
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        PlaceResponse place = getItem(position);

        ViewHolder viewHolder;

        if (convertView == null) {
            // Inflated without attaching, because the list attaches the returned row itself.
            convertView = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.text.setText(place.getDescription());
        // Both icon and color are set for either case, because a recycled row may still carry the
        // other case's state.
        boolean current = place.getPlaceId() == null;
        @DrawableRes int iconId = current
                ? R.drawable.ic_my_location_grey600_24dp : 0;
        Resources resources = viewHolder.text.getContext().getResources();
        // A resource id of 0 removes the left drawable, so unmarked rows lose any icon left from
        // recycling.
        viewHolder.text.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
        viewHolder.text.setCompoundDrawablePadding(resources.getDimensionPixelSize(R.dimen.minor_margin));
        @ColorRes int colorId = current
                ? R.color.highlighted_text : R.color.primary_text_color;
        viewHolder.text.setTextColor(ResourcesCompat.getColor(getContext().getResources(), colorId, getContext().getTheme()));

        return convertView;
    }

    private static class ViewHolder {

        public final TextView text;

        public ViewHolder(View view) {
            this.text = view.findViewById(android.R.id.text1);
        }
    }
}
