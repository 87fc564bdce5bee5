package com.melvetix.android.utils;

import android.content.Context;
import android.content.Intent;

import com.melvetix.android.R;

/** The about menu's "invite friends": shares an invitation through the apps that send text. */
public class InviteFriendsHelperUtil {

    private InviteFriendsHelperUtil() {
    }

    public static void intiveFriends(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.invite_friends_message) + " " + context.getString(R.string.url_about_item_rate));
        context.startActivity(Intent.createChooser(share, context.getString(R.string.about_item_invite_friends)));
    }
}
