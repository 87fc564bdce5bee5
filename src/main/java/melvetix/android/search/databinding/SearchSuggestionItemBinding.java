/*
 * Binds a suggestion row that is a single TextView, held as both the root and
 * searchSuggestionText. inflate builds R.layout.search_suggestion_item, attaching it to parent
 * only on request, and bind checks for null and casts without searching for children.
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

public final class SearchSuggestionItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView searchSuggestionText;

  private SearchSuggestionItemBinding(@NonNull TextView rootView,
      @NonNull TextView searchSuggestionText) {
    this.rootView = rootView;
    this.searchSuggestionText = searchSuggestionText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the TextView itself; parent, if any, only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.search_suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSuggestionItemBinding bind(@NonNull View rootView) {
    // Guards null, since the cast below accepts it and would yield a binding of null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The inflated root must be a TextView or this cast throws.
    TextView searchSuggestionText = (TextView) rootView;

    return new SearchSuggestionItemBinding((TextView) rootView, searchSuggestionText);
  }
}
