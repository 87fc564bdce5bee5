/*
 * Wraps a List in a read-only view and pairs it with a Builder that collects items in an ArrayList
 * before wrapping them. Every List method forwards to the wrapped view, so reads behave as on the
 * underlying list, while mutating calls reach Collections.unmodifiableList or emptyList, which
 * reject them with UnsupportedOperationException. To change contents, callers use toBuilder or
 * toMutableList, which copy the elements into a new ArrayList. They edit that copy and, through
 * the Builder, build a new instance. empty() hands out one shared empty instance.
 */
package com.melvetix.android.trashwheel.common;

import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

import rx.functions.Func2;

public class ImmutableList<E> implements Serializable, List<E>
{
    @SuppressWarnings("unchecked")
    @NonNull public static <E> ImmutableList<E> empty()
    {
        return (ImmutableList<E>)EMPTY;
    }

    /**
     * Shared by every empty() call; the unchecked cast there cannot go wrong at runtime because an
     * empty list holds no element of any type.
     */
    private static final ImmutableList EMPTY = new ImmutableList();

    /**
     * Both constructors set this to a read-only view, and every List method below forwards to it.
     */
    private List<E> mDelegate;

    public ImmutableList()
    {
        mDelegate = Collections.emptyList();
    }

    public ImmutableList(List<E> delegate)
    {
        // The wrapper is a view, not a copy, so later changes made directly to the passed list
        // show through this instance.
        mDelegate = Collections.unmodifiableList(delegate);
    }

    @Override public int size() { return mDelegate.size(); }

    @Override public boolean equals(Object o)
    {
        // Beyond the identity short-cut, equality follows List rules: any List with the same
        // elements in the same order compares equal.
        return o == this || mDelegate.equals(o);
    }

    @Override public int hashCode()
    {
        return mDelegate.hashCode();
    }

    @Override public boolean isEmpty()
    {
        return mDelegate.isEmpty();
    }

    @Override public boolean contains(Object o)
    {
        return mDelegate.contains(o);
    }

    @NonNull
    @Override public Iterator<E> iterator()
    {
        return mDelegate.iterator();
    }

    @NonNull
    @Override public Object[] toArray()
    {
        return mDelegate.toArray();
    }

    @NonNull
    @Override public <T> T[] toArray(@NonNull T[] a)
    {
        return mDelegate.toArray(a);
    }

    /**
     * Like the other mutators below, this forwards to the read-only view, which throws
     * UnsupportedOperationException instead of changing anything.
     */
    @Override public boolean add(E e)
    {
        return mDelegate.add(e);
    }

    @Override public boolean remove(Object o)
    {
        return mDelegate.remove(o);
    }

    @Override public boolean containsAll(@NonNull Collection<?> c)
    {
        return mDelegate.containsAll(c);
    }

    @Override public boolean addAll(@NonNull Collection<? extends E> c)
    {
        return mDelegate.addAll(c);
    }

    @Override public boolean addAll(int index, @NonNull Collection<? extends E> c)
    {
        return mDelegate.addAll(index, c);
    }

    @Override public boolean removeAll(@NonNull Collection<?> c)
    {
        return mDelegate.removeAll(c);
    }

    @Override public boolean retainAll(@NonNull Collection<?> c)
    {
        return mDelegate.retainAll(c);
    }

    @RequiresApi(api = 24)
    @Override public void replaceAll(UnaryOperator<E> operator)
    {
        mDelegate.replaceAll(operator);
    }

    @RequiresApi(api = 24)
    @Override public void sort(Comparator<? super E> c)
    {
        mDelegate.sort(c);
    }

    @Override public void clear()
    {
        mDelegate.clear();
    }

    @Override public E get(int index)
    {
        return mDelegate.get(index);
    }

    @Override public E set(int index, E element)
    {
        return mDelegate.set(index, element);
    }

    @Override public void add(int index, E element)
    {
        mDelegate.add(index, element);
    }

    @Override public E remove(int index)
    {
        return mDelegate.remove(index);
    }

    @Override public int indexOf(Object o)
    {
        return mDelegate.indexOf(o);
    }

    @Override public int lastIndexOf(Object o)
    {
        return mDelegate.lastIndexOf(o);
    }

    @NonNull
    @Override public ListIterator<E> listIterator()
    {
        return mDelegate.listIterator();
    }

    @NonNull
    @Override public ListIterator<E> listIterator(int index)
    {
        return mDelegate.listIterator(index);
    }

    @NonNull
    @Override public List<E> subList(int fromIndex, int toIndex)
    {
        return mDelegate.subList(fromIndex, toIndex);
    }

    @RequiresApi(api = 24)
    @Override public Spliterator<E> spliterator()
    {
        return mDelegate.spliterator();
    }

    @RequiresApi(api = 24)
    @Override public boolean removeIf(Predicate<? super E> filter)
    {
        return mDelegate.removeIf(filter);
    }

    @RequiresApi(api = 24)
    @Override public Stream<E> stream()
    {
        return mDelegate.stream();
    }

    @RequiresApi(api = 24)
    @Override public Stream<E> parallelStream()
    {
        return mDelegate.parallelStream();
    }

    @RequiresApi(api = 24)
    @Override public void forEach(Consumer<? super E> action)
    {
        mDelegate.forEach(action);
    }

    public Builder<E> toBuilder()
    {
        return new Builder<>(this);
    }

    public List<E> toMutableList()
    {
        // Copies the elements into a fresh ArrayList, so edits to the result leave this instance
        // unchanged.
        return new ArrayList<>(this);
    }

    /**
     * Collects elements in its own ArrayList; each method edits that list and returns the same
     * Builder, so calls can be chained before build().
     */
    public static class Builder<E>
    {
        private List<E> mCollection;

        public Builder()
        {
            mCollection = new ArrayList<>();
        }

        private Builder(ImmutableList<E> list)
        {
            // Copies the source's elements, so edits here never touch the ImmutableList the
            // builder came from.
            mCollection = new ArrayList<>(list);
        }

        public Builder<E> add(E item)
        {
            mCollection.add(item);
            return this;
        }

        public Builder<E> addAll(List<E> list)
        {
            mCollection.addAll(list);
            return this;
        }

        /**
         * Walks from index 0 and overwrites only the first element for which predicate(existing,
         * value) is true, then stops; if none matches, nothing changes. Example: with items [a, b,
         * b] and a predicate true for b, only index 1 is replaced.
         */
        public Builder<E> replace(E value, Func2<E, E, Boolean> predicate)
        {
            for(int i = 0; i < mCollection.size(); i++)
            {
                if(predicate.call(mCollection.get(i), value))
                {
                    mCollection.set(i, value);
                    break;
                }
            }
            return this;
        }

        public Builder<E> replace(int index, E object)
        {
            // Throws IndexOutOfBoundsException, as List.set does, when index is outside 0 to
            // size-1.
            mCollection.set(index, object);
            return this;
        }

        public Builder<E> sort(Comparator<E> ordering)
        {
            // Sorts in place; Collections.sort is stable, so elements that compare equal keep
            // their current order.
            Collections.sort(mCollection, ordering);
            return this;
        }

        public ImmutableList<E> build()
        {
            return new ImmutableList<>(mCollection);
        }
    }
}
