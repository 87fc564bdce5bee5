/*
 * Renders user rows with a round avatar, a name, a stats line of review and follower counts, and
 * an optional follow toggle. getView reuses recycled rows through a ViewHolder stored in the
 * view's tag and rebinds every field on each call. The FollowListener owns the follow state: the
 * adapter asks it for the current status when binding and again on each tap. Without a listener,
 * the toggle is hidden.
 */
package com.melvetix.android.adapters.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.melvetix.android.R;
import com.melvetix.android.api.response.account.UserResponse;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.services.ThumborModelBuilder;

import java.util.List;

public class UserAdapter extends ArrayAdapter<UserResponse> {
    private Context mContext;
    private LayoutInflater mInflater;
    private FollowListener mListener;

    private static class ViewHolder {
        final ImageView avatar;
        final TextView username;
        final TextView stats;
        final ImageView following;

        public ViewHolder(View view) {
            avatar    = view.findViewById(R.id.user_list_item_avatar);
            username  = view.findViewById(R.id.user_list_item_username);
            stats     = view.findViewById(R.id.user_list_item_stats);
            following = view.findViewById(R.id.user_list_item_follow);
        }
    }

    public interface FollowListener {
        boolean getFollowingStatus(UserResponse user);
        void onFollowingStatusChanged(UserResponse user, boolean following);
    }

    public UserAdapter(Context context, List<UserResponse> users) {
        this(context, users, null);
    }

    public UserAdapter(Context context, List<UserResponse> users, FollowListener listener) {
        // Resource 0 is passed because getView inflates list_item_user itself.
        super(context, 0, users);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mListener = listener;
    }

    @Override
    public @NonNull View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        final UserResponse user = getItem(position);
        final ViewHolder viewHolder;

        // A new row gets a ViewHolder stored as its tag; a recycled row reuses that holder, so
        // findViewById runs once per row view.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_user, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The generic user placeholder shows until the avatar loads; CenterCrop fills the square
        // and CircleCrop then rounds it.
        GlideApp.with(getContext())
               .load(user != null ? ThumborModelBuilder.build(user.getAvatar()) : "")
               .placeholder(R.drawable.ic_placeholder_circle_icon_user)
               .transforms(new CenterCrop(), new CircleCrop())
               .into(viewHolder.avatar);

        viewHolder.username.setText(TextUtils.isEmpty(user.getName()) ? mContext.getString(R.string.anonymous) : user.getName());

        // Each count chooses its plural form from its int value and also serves as the format
        // argument. The two phrases are joined with " | ", so counts of 1 and 5 give the singular
        // ratings phrase, then the plural followers phrase.
        String statStr =
                mContext.getResources().getQuantityString(R.plurals.user_profile_ratings_count,
                        user.getReviewCount().intValue(),
                        user.getReviewCount())  +
                        " | " +
                        mContext.getResources().getQuantityString(R.plurals.user_profile_folowers_count,
                                user.getFollowerCount().intValue(),
                                user.getFollowerCount());
        viewHolder.stats.setText(statStr);

        if (mListener != null) {
            // The icon is set on every bind because a recycled row may still show the previous
            // user's state.
            boolean followingUser = mListener.getFollowingStatus(user);
            viewHolder.following.setVisibility(View.VISIBLE);
            viewHolder.following.setImageResource(followingUser ? R.drawable.ic_done_circle_outline_grey600_24dp
                    : R.drawable.ic_add_circle_outline_grey600_24dp);

            // Each tap asks the listener again and inverts the answer, so the listener stays the
            // source of truth. The icon changes before the listener is notified, and the captured
            // user is the one bound to this row.
            viewHolder.following.setOnClickListener(v -> {
                boolean following = !mListener.getFollowingStatus(user);
                viewHolder.following.setImageResource(following ? R.drawable.ic_done_circle_outline_grey600_24dp
                        : R.drawable.ic_add_circle_outline_grey600_24dp);

                mListener.onFollowingStatusChanged(user, following);
            });
        } else {
            // Rows hide the follow icon when no listener was given.
            viewHolder.following.setVisibility(View.GONE);
        }

        return convertView;
    }
}
