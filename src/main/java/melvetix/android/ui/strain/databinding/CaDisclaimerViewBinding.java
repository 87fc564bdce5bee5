/*
 * Wraps the disclaimer layout in a binding object that exposes only its root, which must be a
 * LinearLayout; the inflate overloads build the view and hand it to bind, which does the null
 * check and the cast.
 */
package melvetix.android.ui.strain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import melvetix.android.ui.strain.R;


public final class CaDisclaimerViewBinding {

    @NonNull
    public static CaDisclaimerViewBinding bind(@NonNull View view) {
        if (view != null) {
            return new CaDisclaimerViewBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public static CaDisclaimerViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent only supplies layout params; when
        // attachToParent is true, viewGroup must be non-null because addView is then called on it.
        View inflate = layoutInflater.inflate(R.layout.ca_disclaimer_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CaDisclaimerViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    private final LinearLayout rootView;

    private CaDisclaimerViewBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }
}
