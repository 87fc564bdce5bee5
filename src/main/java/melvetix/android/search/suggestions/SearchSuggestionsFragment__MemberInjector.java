/*
 * Sets a SearchSuggestionsFragment's presenter and adapter fields from the given scope, presenter
 * first. It assigns the fields directly.
 */
package melvetix.android.search.suggestions;

import melvetix.android.search.suggestions.adapter.SearchSuggestionsAdapter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SearchSuggestionsFragment__MemberInjector implements MemberInjector<SearchSuggestionsFragment> {
  @Override public void inject(SearchSuggestionsFragment target, Scope scope) {
    target.searchSuggestionsPresenter = scope.getInstance(SearchSuggestionsPresenter.class);
    target.searchSuggestionAdapter = scope.getInstance(SearchSuggestionsAdapter.class);
  }
}
