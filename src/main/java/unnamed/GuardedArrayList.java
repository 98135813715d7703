/*
 * An ArrayList whose overridden mutators first call the abstract checkMutable, letting a subclass
 * refuse changes while reads pass straight through. subList returns a wrapper whose set, add and
 * remove are guarded the same way while reading through to the backing range.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

public abstract class GuardedArrayList<E> extends ArrayList<E> {

    public GuardedArrayList(int initialCapacity) {
        super(initialCapacity);
    }

    @Override
    public boolean add(E element) {
        // checkMutable runs before the super call, so if it throws, the list is left unchanged.
        checkMutable();
        return super.add(element);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        checkMutable();
        return super.addAll(collection);
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public E remove(int index) {
        checkMutable();
        return super.remove(index);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        checkMutable();
        return super.removeAll(collection);
    }

    /**
     * ArrayList.removeRange is protected; this override makes it public, still behind the guard.
     */
    @Override
    public void removeRange(int fromIndex, int toIndex) {
        checkMutable();
        super.removeRange(fromIndex, toIndex);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        checkMutable();
        return super.retainAll(collection);
    }

    @Override
    public E set(int index, E element) {
        checkMutable();
        return super.set(index, element);
    }

    /**
     * The guard hook each overridden mutator calls first; the subclass decides what counts as
     * immutable and how to refuse, and a no-op body makes this a plain ArrayList.
     */
    public abstract void checkMutable();

    @Override
    public void add(int index, E element) {
        checkMutable();
        super.add(index, element);
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> collection) {
        checkMutable();
        return super.addAll(index, collection);
    }

    @Override
    public boolean remove(Object o) {
        checkMutable();
        return super.remove(o);
    }

    @Override
    public boolean removeIf(Predicate<? super E> filter) {
        // The guard runs even when the filter would match nothing, so the outcome does not depend
        // on the list's contents.
        checkMutable();
        return super.removeIf(filter);
    }

    @Override
    public void replaceAll(UnaryOperator<E> operator) {
        checkMutable();
        super.replaceAll(operator);
    }

    @Override
    public void sort(Comparator<? super E> c) {
        // Guarded even for a list of size 0 or 1, where sorting changes nothing.
        checkMutable();
        super.sort(c);
    }

    /**
     * ArrayList.subList range-checks the indexes first. The wrapper shares the backing storage, so
     * writes through it change this list, and each one is checked by this list's checkMutable.
     */
    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        final List<E> view = super.subList(fromIndex, toIndex);
        return new AbstractList<E>() {
            @Override
            public E get(int index) {
                return view.get(index);
            }

            @Override
            public int size() {
                return view.size();
            }

            @Override
            public E set(int index, E element) {
                checkMutable();
                return view.set(index, element);
            }

            @Override
            public void add(int index, E element) {
                checkMutable();
                view.add(index, element);
            }

            @Override
            public E remove(int index) {
                checkMutable();
                return view.remove(index);
            }
        };
    }
}
