/*
 * Keeps a typed list of items behind a RecyclerView adapter and gives subclasses several ways to
 * replace it: a full reset with notifyDataSetChanged, an append reported as a range insert, or a
 * DiffUtil diff computed on the calling thread or on a background thread. Subclasses supply the
 * view holders and the diff callback. Every bind routes taps on the row into one shared click
 * stream that emits the bound item. Both diff paths end in onDiffResult, which swaps the list,
 * dispatches the changes and then signals the items-swapped stream.
 */
package com.melvetix.android.vnext.adapters;

import android.support.annotation.CallSuper;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    /**
     * Shared by all rows; subscribers receive the item that was bound to the tapped row, not its
     * position.
     */
    protected PublishSubject<T> viewClickSubject  = PublishSubject.create();
    private   PublishSubject<Void> itemsSwappedSubject = PublishSubject.create();

    protected List<T> items;
    /**
     * Held so that a newer swapItemsAsync call can cancel a diff still in flight, keeping an older
     * result from being applied over a newer list.
     */
    private Subscription diffSubscription;

    public BaseRecyclerViewAdapter() {
        items = new ArrayList<>();
    }

    public BaseRecyclerViewAdapter(Collection<T> items) {
        // Copies the given collection, so later changes to the caller's collection do not reach
        // the adapter.
        this.items = new ArrayList<>(items);
    }

    public Observable<T> getViewClickedObservable() {
        return viewClickSubject;
    }

    public Observable<Void> getItemsSwappedObservable() {
        return itemsSwappedSubject;
    }

    @Override
    @CallSuper
    public void onBindViewHolder(VH holder, int position) {
        // Captured at bind time, so a tap emits whichever item sat at this position when the
        // holder was last bound.
        final T t = items.get(position);
        RxView.clicks(holder.itemView)
                .map(v -> t)
                .subscribe(viewClickSubject);
    }

    public void swapItemsAsync(List<T> newItems) {
        if (diffSubscription != null && !diffSubscription.isUnsubscribed()) {
            diffSubscription.unsubscribe();
        }

        // The diff runs on a computation thread and its result is applied on the main thread,
        // where RecyclerView expects adapter changes to happen.
        diffSubscription = Observable.fromCallable(() -> DiffUtil.calculateDiff(createDiffCallback(newItems)))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onDiffResult(result, newItems));
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void replaceItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void addItemsToBottom(List<T> moreItems) {
        int lastIndex = items.size();
        items.addAll(moreItems);
        // Example: with 5 items and 3 appended, rows 5 to 7 are reported as inserted; an empty
        // list reports a range of 0.
        notifyItemRangeInserted(lastIndex, moreItems.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.size() == 0;
    }

    private void onDiffResult(DiffUtil.DiffResult result, Collection<T> newItems) {
        items.clear();
        items.addAll(newItems);
        // The list is replaced before dispatching so that getItemCount already reports the new
        // size when RecyclerView handles the change notifications.
        result.dispatchUpdatesTo(this);

        itemsSwappedSubject.onNext(null);
    }

    public void replaceItemsWithDiff(List<T> newItems) {
        // Computes the diff on the calling thread, unlike swapItemsAsync, and ends in the same
        // swap and signal.
        onDiffResult(DiffUtil.calculateDiff(createDiffCallback(newItems)), newItems);
    }

    protected abstract DiffUtil.Callback createDiffCallback(List<T> newItems);

    @Override
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
}
