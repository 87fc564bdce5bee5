/*
 * Binds the video activity's close button and loading layout to typed fields. inflate puts the
 * layout's views straight into the given parent and then binds against that parent, so the parent
 * becomes the bound root. bind looks up each required child by id and, if one is absent, throws
 * with the resource name of the first one it cannot find.
 */
package melvetix.android.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.LoadingLayout;
import melvetix.android.video.R;

public final class ActivityVideoBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final LoadingLayout loadingLayout;

    private ActivityVideoBinding(@NonNull View shadowRootView, @NonNull ImageButton closeButton, @NonNull LoadingLayout loadingLayout) {
        this.rootView = shadowRootView;
        this.closeButton = closeButton;
        this.loadingLayout = loadingLayout;
    }

    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // A null parent is rejected because the parent itself becomes the bound root view.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.activity_video, parent);
        return bind(parent);
    }

    @NonNull
    public static ActivityVideoBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being looked up, so the error names the missing one
        int id = R.id.close_button;
        ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
        // The loading layout is only looked up once the close button is found, so when a lookup
        // fails, id still names that view, for example close_button when the first lookup returns
        // null.
        if (closeButton != null) {
            id = R.id.loading_layout;
            LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout != null) {
                return new ActivityVideoBinding(rootView, closeButton, loadingLayout);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
