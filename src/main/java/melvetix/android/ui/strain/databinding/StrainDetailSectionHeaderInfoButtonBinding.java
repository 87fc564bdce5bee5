/*
 * The root view of this layout is itself the info button: bind casts the root to ImageButton and
 * passes that same object twice, so infoButton and the view returned by getRoot and getRootLayout
 * are one view. The inflate overloads inflate the layout detached, add it to the parent on
 * request, and always finish through bind.
 */
package melvetix.android.ui.strain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import melvetix.android.ui.strain.R;


/**
 * A view binding for the info button in a strain detail section header.
 */
public final class StrainDetailSectionHeaderInfoButtonBinding {

    @NonNull
    public static StrainDetailSectionHeaderInfoButtonBinding bind(@NonNull View view) {
        if (view != null) {
            ImageButton imageButton = (ImageButton) view;
            return new StrainDetailSectionHeaderInfoButtonBinding(imageButton, imageButton);
        }
        // Reached only when view is null; the message names the root as the missing view.
        throw new NullPointerException("rootView");
    }

    public static StrainDetailSectionHeaderInfoButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.strain_detail_section_header_info_button, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static StrainDetailSectionHeaderInfoButtonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflated view gets no layout params from one and is never attached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public final ImageButton infoButton;

    @NonNull
    private final ImageButton rootView;

    private StrainDetailSectionHeaderInfoButtonBinding(@NonNull ImageButton imageButton, @NonNull ImageButton imageButton2) {
        this.rootView = imageButton;
        this.infoButton = imageButton2;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public ImageButton getRootLayout() {
        return this.rootView;
    }
}
