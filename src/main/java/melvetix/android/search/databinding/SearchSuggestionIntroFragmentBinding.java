/*
 * Binds a layout whose root is a FrameLayout and exposes it twice, as the root field and through
 * getRoot, both the same object. inflate builds R.layout.search_suggestion_intro_fragment, and
 * bind only null-checks and casts, so no child views are required.
 */
package melvetix.android.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melvetix.android.search.R;

public final class SearchSuggestionIntroFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, so either reference reaches the one view.
   */
  @NonNull
  public final FrameLayout root;

  private SearchSuggestionIntroFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSuggestionIntroFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSuggestionIntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_suggestion_intro_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSuggestionIntroFragmentBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and produce a binding of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout root is not a FrameLayout.
    FrameLayout root = (FrameLayout) rootView;

    return new SearchSuggestionIntroFragmentBinding((FrameLayout) rootView, root);
  }
}
