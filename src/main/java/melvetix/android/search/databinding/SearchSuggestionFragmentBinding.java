/*
 * Binds a layout that is only a RecyclerView, so suggestionList and getRoot return the same view.
 * inflate builds R.layout.search_suggestion_fragment, and bind casts its root directly, with no
 * lookup by id.
 */
package melvetix.android.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import melvetix.android.search.R;

public final class SearchSuggestionFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView suggestionList;

  private SearchSuggestionFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView suggestionList) {
    this.rootView = rootView;
    this.suggestionList = suggestionList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the RecyclerView itself rather than parent, which the cast in bind needs.
    View root = inflater.inflate(R.layout.search_suggestion_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSuggestionFragmentBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check keeps bind from returning a binding that holds
    // null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    RecyclerView suggestionList = (RecyclerView) rootView;

    return new SearchSuggestionFragmentBinding((RecyclerView) rootView, suggestionList);
  }
}
