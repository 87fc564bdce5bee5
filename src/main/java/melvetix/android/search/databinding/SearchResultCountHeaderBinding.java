/*
 * Binds a layout whose root is a single TextView, so the root and the label field are the same
 * view object. inflate builds R.layout.search_result_count_header, and bind wraps the result
 * without any lookup by id.
 */
package melvetix.android.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melvetix.android.search.R;

public final class SearchResultCountHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView searchResultCountHeaderLabel;

  private SearchResultCountHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView searchResultCountHeaderLabel) {
    this.rootView = rootView;
    this.searchResultCountHeaderLabel = searchResultCountHeaderLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultCountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultCountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new TextView, which bind needs as its root.
    View root = inflater.inflate(R.layout.search_result_count_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultCountHeaderBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a binding holding null views would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView fails here with a ClassCastException.
    TextView searchResultCountHeaderLabel = (TextView) rootView;

    return new SearchResultCountHeaderBinding((TextView) rootView, searchResultCountHeaderLabel);
  }
}
