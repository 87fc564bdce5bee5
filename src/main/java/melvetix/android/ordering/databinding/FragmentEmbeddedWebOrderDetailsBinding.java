/*
 * Binds the fragment_embedded_web_order_details layout to typed fields: a LinearLayout root, a
 * BotanicToolBar and a WebView. Both inflate overloads pass the inflated root to bind, which looks
 * up each child by ID and fails with the missing view's resource name if one is absent.
 */
package melvetix.android.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.ordering.R;
import melvetix.android.ui.common.BotanicToolBar;

public final class FragmentEmbeddedWebOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BotanicToolBar toolbar;

  @NonNull
  public final WebView webView;

  private FragmentEmbeddedWebOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull BotanicToolBar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmbeddedWebOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmbeddedWebOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; attaching
    // is done by addView below when requested.
    View root = inflater.inflate(R.layout.fragment_embedded_web_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmbeddedWebOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID it was searching
    // for, so the error below names that view; for example, a present toolbar but absent web_view
    // leaves id at R.id.web_view.
    missingId: {
      id = R.id.toolbar;
      BotanicToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new FragmentEmbeddedWebOrderDetailsBinding((LinearLayout) rootView, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
