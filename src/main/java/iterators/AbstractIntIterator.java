package iterators;

import java.util.Iterator;

/** An Iterator of Integer whose subclasses produce primitive ints through nextInt(). */
public abstract class AbstractIntIterator implements Iterator<Integer> {
    @Override
    public final Integer next() {
        return nextInt();
    }

    public abstract int nextInt();

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
