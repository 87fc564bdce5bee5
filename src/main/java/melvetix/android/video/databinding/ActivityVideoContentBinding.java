/*
 * Wraps the video content layout, whose root view is the JW Player view itself, so rootView and
 * player hold the same object. inflate always inflates detached and adds the root to the parent
 * only when asked, then bind casts that root to the player view.
 */
package melvetix.android.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jwplayer.pub.view.JWPlayerView;

import melvetix.android.video.R;

public final class ActivityVideoContentBinding {
    @NonNull
    private final JWPlayerView rootView;

    @NonNull
    public final JWPlayerView player;

    @NonNull
    public View getRoot() {
        return rootPlayer();
    }

    @NonNull
    public JWPlayerView rootPlayer() {
        return this.rootView;
    }

    private ActivityVideoContentBinding(@NonNull JWPlayerView rootView, @NonNull JWPlayerView player) {
        this.rootView = rootView;
        this.player = player;
    }

    @NonNull
    public static ActivityVideoContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout root rather than the parent, which
        // bind needs; attaching is done by hand afterwards.
        View root = inflater.inflate(R.layout.activity_video_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoContentBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root must itself be a JWPlayerView; any other view type makes this cast throw.
        JWPlayerView view = (JWPlayerView) rootView;
        return new ActivityVideoContentBinding(view, view);
    }
}
