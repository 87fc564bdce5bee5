/*
 * Turns a search string into rows for the search list. getFilterObservable calls the autocomplete
 * endpoint, bridges the RxJava 1 result into an RxJava 2 Maybe, and flattens each group into a
 * header row followed by one item row per result, in response order. convert builds each item from
 * a result's text and link.
 */
package com.melvetix.android.activities.home;

import com.melvetix.android.api.MelvetixApi;
import com.melvetix.android.api.response.search.SearchAutocompleteGroup;
import com.melvetix.android.api.response.search.SearchAutocompleteGroupResults;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;

import melvetix.android.core.model.search.AutoCompleteItem;
import melvetix.android.core.ui.rv.HeaderVM;
import melvetix.android.core.ui.rv.MappingModel;
import melvetix.android.core.ui.search.SearchFilter;
import melvetix.android.core.ui.search.SearchItemViewModel;

public class GlobalSearchFilter extends SearchFilter {

  private final MelvetixApi melvetixApi;

  GlobalSearchFilter(MelvetixApi melvetixApi) {
    this.melvetixApi = melvetixApi;
  }

  @Override
  public Maybe<List<MappingModel<?>>> getFilterObservable(CharSequence search) {
    // toSingle makes the stream fail unless exactly one response is emitted, so the map runs once
    // per search.
    return RxJavaInterop.toV2Maybe(melvetixApi.searchAutocomplete(search.toString())
        .toSingle()
    ).map(response -> {
      List<MappingModel<?>> items = new ArrayList<>();
      // Example: group A with two results and group B with one give five rows: header A, two
      // items, header B, one item.
      for (SearchAutocompleteGroup group : response) {
        items.add(new HeaderVM(group.getGroup()));
        for (SearchAutocompleteGroupResults result : group.getResults()) {
          items.add(new SearchItemViewModel(convert(result)));
        }
      }
      return items;
    });
  }

  private AutoCompleteItem convert(SearchAutocompleteGroupResults results) {
    // The id is fixed at 0 and the two middle fields are empty, so only the text and link vary
    // between items.
    return new AutoCompleteItem(
        0,
        results.getText(),
        "",
        "",
        results.getLink()
    );
  }

}
