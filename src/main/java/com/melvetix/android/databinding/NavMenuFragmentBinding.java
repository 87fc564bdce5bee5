/*
 * Gives typed access to the nav_menu_fragment layout: three text views (help, rate us, sign out)
 * and the side navigation RecyclerView. Both inflate overloads inflate the layout unattached, add
 * it to the parent if asked, and hand the root to bind. bind looks up each child by ID in a fixed
 * order and builds the binding only when all four are found. Otherwise it throws with the missing
 * ID's resource name.
 */
package com.melvetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.android.R;

import androidx.viewbinding.ViewBindings;

public final class NavMenuFragmentBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView navigationHelp;

    @NonNull
    public final TextView rateUs;

    @NonNull
    public final RecyclerView sideNavList;

    @NonNull
    public final TextView signOut;

    private NavMenuFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView navigationHelp,
                                   @NonNull TextView rateUs, @NonNull RecyclerView sideNavList,
                                   @NonNull TextView signOut) {
        this.rootView = rootView;
        this.navigationHelp = navigationHelp;
        this.rateUs = rateUs;
        this.sideNavList = sideNavList;
        this.signOut = signOut;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the layout's own root,
        // while parent still supplies layout params. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.nav_menu_fragment, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavMenuFragmentBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so after a break it names the first view that
        // was not found.
        int id;
        missingId:
        {
            id = R.id.navigation_help;
            TextView navigationHelp = ViewBindings.findChildViewById(rootView, id);
            if (navigationHelp == null) {
                break missingId;
            }

            id = R.id.rate_us;
            TextView rateUs = ViewBindings.findChildViewById(rootView, id);
            if (rateUs == null) {
                break missingId;
            }

            id = R.id.side_nav_list;
            RecyclerView sideNavList = ViewBindings.findChildViewById(rootView, id);
            if (sideNavList == null) {
                break missingId;
            }

            id = R.id.sign_out;
            TextView signOut = ViewBindings.findChildViewById(rootView, id);
            if (signOut == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new NavMenuFragmentBinding((LinearLayout) rootView, navigationHelp, rateUs, sideNavList,
                    signOut);
        }
        // Example: if navigation_help is found but rate_us is missing, id is R.id.rate_us and the
        // message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
