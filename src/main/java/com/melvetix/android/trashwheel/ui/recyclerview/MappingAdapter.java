package com.melvetix.android.trashwheel.ui.recyclerview;

import android.support.annotation.LayoutRes;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * simple adapter that reads in-memory data from {@link MappingModel}
 * and delegates binding to {@link MappingViewHolder}
 *
 * {@link #observeEvents()} forwards clicks to implementers
 * can also call {@link #replaceItemsWithDiff(List)} to add/remove/move/change data intelligently
 *
 */
public class MappingAdapter extends RecyclerView.Adapter<MappingAdapter.MappingViewHolder> {
    /** data source for the adapter */
    private List<MappingAdapter.MappingModel> items = new ArrayList<>();
  /** caches the list Class to {@link android.support.v7.widget.RecyclerView.Adapter#getItemViewType(int)} */
  private Map<Class, Integer> classToViewType = new HashMap<>();
  /** maps viewTypes to {@link MappingAdapter.Factory} for view creation */
  private List<MappingAdapter.Factory> factoryMap = new ArrayList<>();
  /** emits click/other events from views */
  private PublishSubject<Object> events = PublishSubject.create();

    /**
     * Lookup is by exact runtime class, so a subclass of a registered model needs its own factory.
     * Unregistered classes throw here.
     */
    @Override public int getItemViewType(int position) {
      Class<?> clazz = getItemAt(position).getClass();
      if (!classToViewType.containsKey(clazz)) {
          throw new RuntimeException("Unable to get Factory for " + clazz.getCanonicalName() + "! Did you forget to call registerFactory?");
      }
      return classToViewType.get(clazz);
    }

  /** creates a ViewHolder around the generated viewType item view */
  @Override public MappingAdapter.MappingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // viewType is an index into factoryMap, assigned in registration order by registerFactory.
    return factoryMap.get(viewType).createViewHolder(parent);
  }

  /** delegates row binding to the {@link MappingAdapter.MappingViewHolder} */
  @Override public void onBindViewHolder(MappingAdapter.MappingViewHolder holder, int position) {
    // The cast holds only if this holder was made by the factory registered for the item's class.
    @SuppressWarnings("unchecked") // This is safe because we return the proper T in createViewHolder.
    MappingAdapter.MappingViewHolder<MappingModel> typedHolder = holder;
    // All holders share one events subject.
    typedHolder.bind(items.get(position), events);
  }

  @Override public int getItemCount() {
    return items.size();
  }

  /**
   * @param position in the list
   * @return {@link MappingModel} at the given position
   */
  public Object getItemAt(int position) {
    return items.get(position);
  }

  /** recalculates the difference in list items and animates the changes */
  public void replaceItemsWithDiff(List<? extends MappingAdapter.MappingModel> newItems) {
    // This must run before items is cleared, because the callback reads this.items directly and
    // calculateDiff finishes all comparisons before returning.
    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MappingAdapter.MappingDiffCallback(this.items, newItems));

    items.clear(); // clear in place
    // Copies the elements, so later changes to the caller's list do not reach the adapter.
    items.addAll(newItems);

    // Dispatched after the swap so notifications match the new contents.
    diffResult.dispatchUpdatesTo(this);
  }

  /** subscribe to this to receive click/other events */
  public Observable<Object> observeEvents() {
    // Being a PublishSubject, it gives subscribers only the events emitted after they subscribe.
    return events;
  }

  /**
   * register each {@link MappingAdapter.Factory} so that it can be used in
   * {@link #onCreateViewHolder(ViewGroup, int)}
   *
   * @param factory binds {@link MappingModel} items to {@link MappingAdapter.MappingViewHolder}s
   */
  public void registerFactory(MappingAdapter.Factory<? extends MappingAdapter.MappingModel, ? extends MappingAdapter.MappingViewHolder> factory) {
    // Each class must be registered only once. viewType is the map's size, which equals the next
    // factoryMap index only while every registered class is new. Registering a class again
    // overwrites its entry without growing the map.
    int viewType = classToViewType.size();
    classToViewType.put(factory.getMappedClass(), viewType);
    factoryMap.add(factory);
  }

  /** final generic {@link MappingAdapter} data interface */
  public interface MappingModel<MODEL extends MappingAdapter.MappingModel> {
    /** @return true if the item represents the same data in old and new lists */
    boolean areItemsTheSame(MODEL that);

    /** @return true if this object and the old one have the same data (ignoring metadata) */
    boolean areContentsTheSame(MODEL that);
  }

  /** abstract viewholder uses ButterKnife to bind the given view during construction */
  public static abstract class MappingViewHolder<T> extends RecyclerView.ViewHolder {
    /** binds data to {@link #itemView}
     *
     * @param item new item data
     * @param events propagates click/other events to the {@link MappingAdapter}'s observers
     */
    public abstract void bind(T item, PublishSubject<Object> events);

    public MappingViewHolder(View itemView) {
      super(itemView);
      // This binds the subclass's @BindView fields before the subclass constructor body and field
      // initializers run, so those fields must not have initializers.
      ButterKnife.bind(this, itemView);
    }
  }

  /** default implementation of {@link MappingAdapter.MappingModel} */
  public static abstract class BaseMappingModel<MODEL extends MappingAdapter.MappingModel> implements MappingAdapter.MappingModel<MODEL> {
    /** object identity check */
    @Override public boolean areItemsTheSame(MODEL that) {
      // Only the same instance counts as the same item. Models rebuilt for each new list show up
      // as a remove plus an insert unless a subclass overrides this.
      return this == that;
    }

    /** uses {@link #equals(Object)} to check data */
    @Override public boolean areContentsTheSame(MODEL that) {
      // Without an equals override this is an identity check too.
      return equals(that);
    }
  }

  /**
   * Binds collections of {@link MappingModel}
   *
   * @param <MODEL> model for display
   * @param <T> holds view for {@code MODEL}
   */
  public static abstract class Factory<MODEL, T extends MappingAdapter.MappingViewHolder> {
    /** generates the viewType item view */
    public abstract T createViewHolder(ViewGroup parent);

    /** may only handle one sub-class of {@code MODEL} */
    public abstract Class<MODEL> getMappedClass();
  }

  /**
   * A factory that borrows many behaviors from {@link Factory}
   * This version has a few differences:
   * - many items should be given the same views and {@link MappingViewHolder}
   * - a {@link Func1} is used to construct an un-generified {@link MappingViewHolder}
   * - maintains one {@link #layoutId} for each instance
   * - Calls ButterKnife.bind to construct {@link MappingViewHolder} (in {@link MappingViewHolder} constructor)
   *
   * @param <MODEL> model for display
   * @param <VH> holds view for {@code MODEL}
   */
  public static class SimpleFactory<MODEL, VH extends MappingViewHolder> extends Factory<MODEL, VH> {
    /** confines this {@link Factory} to a sub-class of {@code MODEL} */
    private final Class<MODEL> clazz;
    /** binds generic {@link MappingViewHolder} to each item */
    private final Func1<View, VH> create;
    /** given to {@link LayoutInflater#inflate(int, ViewGroup, boolean)} */
    private @LayoutRes int layoutId;


    public SimpleFactory(Class<MODEL> clazz, Func1<View, VH> create, @LayoutRes int layoutId) {
      this.clazz = clazz;
      this.create = create;
      this.layoutId = layoutId;
    }

    /** inflates the holder views and passes them to {@link #create} */
    @Override public VH createViewHolder(ViewGroup parent) {
      // With attachToRoot false, the parent supplies layout params and RecyclerView attaches the
      // view itself.
      return create.call(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    /** may only handle {@link #clazz} */
    @Override public Class<MODEL> getMappedClass() {
      return clazz;
    }
  }

  /** {@link android.support.v7.util.DiffUtil.Callback} for {@link MappingAdapter} */
  private class MappingDiffCallback extends DiffUtil.Callback {

    /** old items from previous list */
    private final List<? extends MappingModel> items;
    /** new items to compare */
    private final List<? extends MappingModel> newItems;

    /**
     * Keeps references to both lists, not copies, so neither may change while calculateDiff runs.
     */
    public MappingDiffCallback(List<? extends MappingModel> items, List<? extends MappingModel> newItems) {
      this.items = items;
      this.newItems = newItems;
    }

    @Override public int getOldListSize() {
      return items.size();
    }

    @Override public int getNewListSize() {
      return newItems.size();
    }

    /** compares the same item in old and new lists */
    @Override public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      // The class check must come first because the typed override's bridge method casts its
      // argument. Comparing different model classes would otherwise throw ClassCastException.
      MappingModel oldItem = items.get(oldItemPosition);
      MappingModel newItem = newItems.get(newItemPosition);

      // make sure item sub-classes match first
      return oldItem.getClass() == newItem.getClass() && oldItem.areItemsTheSame(newItem);
    }

    /** compares two items with the same "identity" */
    @Override public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      // Same class check as areItemsTheSame, for the same reason.
      MappingModel oldItem = items.get(oldItemPosition);
      MappingModel newItem = newItems.get(newItemPosition);

      // make sure item sub-classes match first
      return oldItem.getClass() == newItem.getClass() && oldItem.areContentsTheSame(newItem);
    }
  }
}
