/*
 * Gives typed access to a nav_menu_item row: two image views (icon and detail image) and a text
 * label. inflate builds the row without attaching it, adds it to the parent on request, and passes
 * it to bind. bind finds the three children by ID and fails fast with the resource name of the
 * first one missing.
 */
package com.melvetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvetix.android.R;

import androidx.viewbinding.ViewBindings;

public final class NavMenuItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView navMenuDetailImage;

    @NonNull
    public final TextView navMenuText;

    private NavMenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
                               @NonNull ImageView navMenuDetailImage, @NonNull TextView navMenuText) {
        this.rootView = rootView;
        this.icon = icon;
        this.navMenuDetailImage = navMenuDetailImage;
        this.navMenuText = navMenuText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the row is inflated standalone and
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavMenuItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so inflate returns the row root itself, which bind needs.
        View root = inflater.inflate(R.layout.nav_menu_item, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, and then parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavMenuItemBinding bind(@NonNull View rootView) {
        // Tracks the current lookup so the code after the labelled block can report which view was
        // absent.
        int id;
        missingId:
        {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.nav_menu_detail_image;
            ImageView navMenuDetailImage = ViewBindings.findChildViewById(rootView, id);
            if (navMenuDetailImage == null) {
                break missingId;
            }

            id = R.id.nav_menu_text;
            TextView navMenuText = ViewBindings.findChildViewById(rootView, id);
            if (navMenuText == null) {
                break missingId;
            }

            // Every required view was found; the root must be a LinearLayout or the cast fails.
            return new NavMenuItemBinding((LinearLayout) rootView, icon, navMenuDetailImage, navMenuText);
        }
        // Example: a layout without nav_menu_text breaks out with id equal to R.id.nav_menu_text,
        // and the exception names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
