/*
 * Lists account favorites with an avatar, a name, an optional star-rating image and how long ago
 * each favorite's date was. Strain favorites get a drawable built by StrainDrawable from the item,
 * while other favorites load their image via Glide. Each name comes from the listener passed in,
 * so the caller decides the row's text. Rows are reused through a holder kept in the view's tag.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.melvetix.android.R;
import com.melvetix.android.api.response.account.AccountFavoriteResponse;
import com.melvetix.android.api.response.profile.UserProfileStrainFavoriteResponse;
import com.melvetix.android.components.StrainDrawable;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.services.ThumborModelBuilder;

import java.util.Date;
import java.util.List;

public class AccountFavoriteAdapter extends ArrayAdapter<AccountFavoriteResponse> {
    private LayoutInflater mInflater;
    /**
     * getView calls this for every row without a null check, so it must not be null.
     */
    private OnResolveTitleListener mListener;

    private static class ViewHolder {
        final ImageView avatar;
        final TextView name;
        final ImageView rating;
        final TextView days;

        public ViewHolder(View v) {
            avatar = (ImageView) v.findViewById(R.id.favorite_list_item_avatar);
            name = (TextView) v.findViewById(R.id.favorite_list_item_name);
            rating = (ImageView) v.findViewById(R.id.favorite_list_item_rating);
            days = (TextView) v.findViewById(R.id.favorite_list_item_days);
        }
    }

    public AccountFavoriteAdapter(Context context, List<AccountFavoriteResponse> items,
                                  OnResolveTitleListener listener) {
        super(context, 0, items);

        mInflater = LayoutInflater.from(context);
        mListener = listener;
    }

    @Override
    @NonNull
    public View getView(int position, View v, @NonNull ViewGroup parent) {
        final AccountFavoriteResponse item = getItem(position);
        ViewHolder holder;

        if (v == null) {
            v = mInflater.inflate(R.layout.list_item_account_favorite, parent, false);

            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // Strain favorites are drawn from the item's own data instead of being fetched by URL.
        if(item instanceof UserProfileStrainFavoriteResponse) {
            StrainDrawable drawable =
                    StrainDrawable.builder(getContext())
                            .build((UserProfileStrainFavoriteResponse) item);
            // Clears any load pending on this reused view first, so an image requested for its
            // earlier item cannot overwrite the strain drawable.
            GlideApp.with(getContext()).clear(holder.avatar);
            holder.avatar.setImageDrawable(drawable);
        } else {
            // Crops to fill and then to a circle; the generic circle icon shows while the image
            // loads.
            GlideApp.with(getContext())
                    .load(ThumborModelBuilder.build(item.getImage()))
                    .placeholder(R.drawable.ic_placeholder_circle_icon_generic)
                    .transforms(new CenterCrop(), new CircleCrop())
                    .into(holder.avatar);
        }

        holder.name.setText(mListener.getTitle(item));

        // Day resolution: a date a few hours back is not shown in hours or minutes.
        holder.days.setText(DateUtils.getRelativeTimeSpanString(item.getDate().getTime(),
                new Date().getTime(), DateUtils.DAY_IN_MILLIS));

        // Visibility is set on both branches of every bind, so a reused row never keeps an earlier
        // item's rating; GONE also frees the rating's space.
        if(item.getStarImage() != null) {
            holder.rating.setVisibility(View.VISIBLE);
            // Loads through plain Glide with no placeholder, unlike the avatar's GlideApp calls.
            Glide.with(getContext()).load(ThumborModelBuilder.build(item.getStarImage()))
                    .into(holder.rating);
        } else {
            holder.rating.setImageDrawable(null);
            holder.rating.setVisibility(View.GONE);
        }

        return v;
    }

    /**
     * Supplies the display name for each favorite row.
     */
    public interface OnResolveTitleListener {
        String getTitle(AccountFavoriteResponse item);
    }
}
