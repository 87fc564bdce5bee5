/*
 * Gives typed access to the side_nav_header_viewholder layout: a location label, sign-in and
 * sign-up BotanicButtons, and the LinearLayout holding them. The inflate overloads create the
 * view, attach it if requested, and delegate to bind. bind resolves the four children in order and
 * returns a binding only when every lookup succeeds. A missing child throws NullPointerException
 * naming its resource.
 */
package com.melvetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvetix.android.R;

import androidx.viewbinding.ViewBindings;

import melvetix.android.ui.botanic.BotanicButton;

public final class SideNavHeaderViewholderBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView location;

    @NonNull
    public final BotanicButton signIn;

    @NonNull
    public final LinearLayout signInSignUpLayout;

    @NonNull
    public final BotanicButton signUp;

    private SideNavHeaderViewholderBinding(@NonNull LinearLayout rootView, @NonNull TextView location,
                                           @NonNull BotanicButton signIn,
                                           @NonNull LinearLayout signInSignUpLayout,
                                           @NonNull BotanicButton signUp) {
        this.rootView = rootView;
        this.location = location;
        this.signIn = signIn;
        this.signInSignUpLayout = signInSignUpLayout;
        this.signUp = signUp;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SideNavHeaderViewholderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the header is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SideNavHeaderViewholderBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Passing parent with attach false gives the root correct layout params without adding it
        // yet.
        View root = inflater.inflate(R.layout.side_nav_header_viewholder, parent, false);
        if (attachToParent) {
            // parent is nullable in the signature, but this line requires it whenever
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SideNavHeaderViewholderBinding bind(@NonNull View rootView) {
        // Set before each lookup, so it still holds the failing ID when control leaves the
        // labelled block.
        int id;
        missingId:
        {
            id = R.id.location;
            TextView location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }

            id = R.id.sign_in;
            // The lookup's result type follows the variable, so a view with this ID that is not a
            // BotanicButton fails with ClassCastException.
            BotanicButton signIn = ViewBindings.findChildViewById(rootView, id);
            if (signIn == null) {
                break missingId;
            }

            id = R.id.sign_in_sign_up_layout;
            // The container is looked up as its own view, separate from the two buttons found
            // beside it.
            LinearLayout signInSignUpLayout = ViewBindings.findChildViewById(rootView, id);
            if (signInSignUpLayout == null) {
                break missingId;
            }

            id = R.id.sign_up;
            BotanicButton signUp = ViewBindings.findChildViewById(rootView, id);
            if (signUp == null) {
                break missingId;
            }

            // Only reached when all four lookups returned non-null, and it requires the root to be
            // a LinearLayout.
            return new SideNavHeaderViewholderBinding((LinearLayout) rootView, location, signIn,
                    signInSignUpLayout, signUp);
        }
        // Example: if sign_up is missing, the first three lookups pass, id ends as R.id.sign_up,
        // and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
