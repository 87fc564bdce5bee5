/*
 * Lists account activity entries, each row showing an avatar, a title, a text and how long ago the
 * entry's date was. Rows are reused through a holder kept in the view's tag. The avatar is loaded
 * via Glide from a model built by ThumborModelBuilder and cropped to a circle.
 */
package com.melvetix.android.adapters.account;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.melvetix.android.R;
import com.melvetix.android.api.response.account.AccountActivityResponse;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.services.ThumborModelBuilder;

import java.util.Date;
import java.util.List;

public class AccountActivityAdapter extends ArrayAdapter<AccountActivityResponse> {
    private LayoutInflater mInflater;

    private static class ViewHolder {
        final ImageView avatar;
        final TextView title;
        final TextView text;
        final TextView days;

        public ViewHolder(View v) {
            avatar = (ImageView) v.findViewById(R.id.account_activity_list_item_avatar);
            title = (TextView) v.findViewById(R.id.account_activity_list_item_title);
            text = (TextView) v.findViewById(R.id.account_activity_list_item_text);
            days = (TextView) v.findViewById(R.id.account_activity_list_item_days);
        }
    }

    public AccountActivityAdapter(Context context, List<AccountActivityResponse> items) {
        // Passes 0 as the layout resource, because getView inflates its own row layout and the
        // base class never uses it.
        super(context, 0, items);

        mInflater = LayoutInflater.from(context);
    }

    @Override
    @NonNull
    public View getView(int position, View v, @NonNull ViewGroup parent) {
        final AccountActivityResponse item = getItem(position);
        ViewHolder holder;

        // Inflates only when no recycled row is given; a reused row already carries its holder in
        // the tag.
        if (v == null) {
            v = mInflater.inflate(R.layout.list_item_account_activity, parent, false);

            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // The icon is loaded only when present. Otherwise any pending load is cleared and the
        // avatar shows the placeholder.
        if (item != null && item.getIcon() != null) {
            // Center crop runs before circle crop, so the image first fills the square and is then
            // rounded without distortion.
            GlideApp.with(getContext())
                    .load(ThumborModelBuilder.build(item.getIcon()))
                    .placeholder(R.drawable.ic_placeholder_circle_icon_generic)
                    .transforms(new CenterCrop(), new CircleCrop())
                    .into(holder.avatar);
        } else {
            // Clearing keeps an image requested for this reused view's earlier entry from landing
            // on the current row.
            GlideApp.with(getContext()).clear(holder.avatar);
            holder.avatar.setImageResource(R.drawable.ic_placeholder_circle_icon_generic);
        }

        holder.title.setText(item.getTitle());
        holder.text.setText(item.getText());

        // Compares the entry's date with the current time at day resolution, so an entry a few
        // hours old is not shown in hours or minutes, and one from two days back reads as days
        // ago.
        holder.days.setText(DateUtils.getRelativeTimeSpanString(item.getDate().getTime(),
                new Date().getTime(), DateUtils.DAY_IN_MILLIS));

        return v;
    }
}
