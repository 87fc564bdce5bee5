/*
 * Runs a product search over the dispensary menu as a Grox command. Its action stream first marks
 * the search model in progress with the query. It then emits one action built from the
 * SearchManager result: a success action holding the products, or an error action holding the
 * throwable. The three action classes are inner classes, so the in-progress action reads the
 * enclosing command's query when the store applies it.
 */
package com.melvetix.android.trashwheel.preorder.shared.store;

import com.groupon.grox.Action;
import com.groupon.grox.commands.rxjava1.Command;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.search.SearchManager;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryState;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.preorder.shared.model.Product;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class SearchMenuCommand implements Command {

    private final String query;

    private final SearchManager searchManager;

    public SearchMenuCommand(String query, SearchManager searchManager) {
        this.query = query;
        this.searchManager = searchManager;
    }

    @Override
    public Observable<? extends Action> actions() {
        // concat subscribes to the search only after the in-progress action has been emitted, so
        // the store always sees IN_PROGRESS before SUCCESS or ERROR.
        return Observable.concat(
                Observable.just(
                        new SetSearchInProgressAction()
                ),
                searchDispensaryMenu()
                );
    }

    private Observable<? extends Action> searchDispensaryMenu() {
        // The search is subscribed on the IO scheduler. onErrorResumeNext turns a failure into a
        // single error action, so the stream ends normally instead of passing the error on to the
        // store.
        return searchManager.search(query)
                .subscribeOn(Schedulers.io())
                .<Action>map(
                        products -> new SearchMenuSuccessAction(products)
                )
                .onErrorResumeNext(
                        err -> Observable.just(
                                new SearchMenuErrorAction(err)
                        )
                );
    }

    private class SetSearchInProgressAction implements Action<DispensaryState>{

        @Override
        public DispensaryState newState(DispensaryState state) {
            final DispensaryState.Builder builder = state.toBuilder();
            // Records the query together with the IN_PROGRESS state, so the search model reflects
            // what is being searched before any results arrive.
            builder.dispensaryMenuSearchModelBuilder()
                    .setState(LoadState.IN_PROGRESS)
                    .setQuery(query);
            return builder.build();
        }
    }

    private class SearchMenuSuccessAction implements Action<DispensaryState>{

        private List<Product> products;

        public SearchMenuSuccessAction(List<Product> products) {
            this.products = products;
        }

        @Override
        public DispensaryState newState(DispensaryState state) {
            final DispensaryState.Builder builder = state.toBuilder();
            builder.dispensaryMenuSearchModelBuilder()
                    .setState(LoadState.SUCCESS)
                    .setProducts(products);
            return builder.build();
        }
    }


    private class SearchMenuErrorAction implements Action<DispensaryState>{

        private Throwable throwable;

        public SearchMenuErrorAction(Throwable throwable) {
            this.throwable = throwable;
        }

        @Override
        public DispensaryState newState(DispensaryState state) {
            final DispensaryState.Builder builder = state.toBuilder();
            // Clears any earlier results, so a failed search shows no stale products next to the
            // error.
            builder.dispensaryMenuSearchModelBuilder()
                    .setState(LoadState.ERROR)
                    .setProducts(Collections.<Product>emptyList())
                    .setError(throwable);
            return builder.build();
        }
    }

}
