/*
 * Binds the method-and-traits layout: bind looks up five required child views by ID and builds a
 * holder with typed public fields and a ConstraintLayout root only when every one is found. The
 * inflate overloads create the layout detached, attach it on request and always finish through
 * bind, so a layout missing any of these IDs fails when the binding is created, not later.
 */
package melvetix.android.ui.strain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import melvetix.android.ui.strain.R;


public final class StrainMethodAndTraitsLayoutBinding {

    @NonNull
    public static StrainMethodAndTraitsLayoutBinding bind(@NonNull View view) {
        // i holds the ID currently being looked up, and each nested check moves it to the next
        // one, so when a lookup returns null control falls through with i still naming that view.
        int i = R.id.divider2;
        View dividerView = ViewBindings.findChildViewById(view, i);
        if (dividerView != null) {
            i = R.id.feelings_layout;
            FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(view, i);
            if (flexboxLayout != null) {
                i = R.id.flavor_layout;
                FlexboxLayout flexboxLayout2 = (FlexboxLayout) ViewBindings.findChildViewById(view, i);
                if (flexboxLayout2 != null) {
                    i = R.id.method_and_traits;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = R.id.method_label;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            // The root itself is cast to ConstraintLayout, so a layout with a
                            // different root type throws ClassCastException even when every child
                            // is found.
                            return new StrainMethodAndTraitsLayoutBinding((ConstraintLayout) view, dividerView, flexboxLayout, flexboxLayout2, linearLayout, textView);
                        }
                    }
                }
            }
        }
        // Example: if divider2 and feelings_layout are present but flavor_layout is absent, i
        // equals R.id.flavor_layout here and the message ends with that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static StrainMethodAndTraitsLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.strain_method_and_traits_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static StrainMethodAndTraitsLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public final View divider2;

    @NonNull
    public final FlexboxLayout feelingsLayout;

    @NonNull
    public final FlexboxLayout flavorLayout;

    @NonNull
    public final LinearLayout methodAndTraits;

    @NonNull
    public final TextView methodLabel;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Parameter order follows the lookups in bind; the two FlexboxLayout parameters are feelings
     * then flavor, so swapping them at the call would silently cross the fields.
     */
    private StrainMethodAndTraitsLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull FlexboxLayout flexboxLayout, @NonNull FlexboxLayout flexboxLayout2, @NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.divider2 = view;
        this.feelingsLayout = flexboxLayout;
        this.flavorLayout = flexboxLayout2;
        this.methodAndTraits = linearLayout;
        this.methodLabel = textView;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }
}
