/*
 * Walks integers from start to end by step and yields end as the last value; an empty progression
 * starts with nothing pending.
 */
package app.util.range;

import java.util.NoSuchElementException;

import iterators.AbstractIntIterator;

public final class IntProgressionIterator extends AbstractIntIterator {

    public final int step;
    public final int end;
    public boolean nextPending;
    public int next;

    public IntProgressionIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        boolean hasElements = true;
        // Empty when start lies past end in the step's direction, e.g. start 5, end 1, step 1.
        if (step > 0 ? start > end : start < end) {
            hasElements = false;
        }
        this.nextPending = hasElements;
        this.next = !hasElements ? end : start;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
        // The end value is returned once and then the flag is cleared, so end must be reachable
        // from start in whole steps.
        if (value == this.end) {
            if (!this.nextPending) {
                throw new NoSuchElementException();
            }
            this.nextPending = false;
        } else {
            this.next = this.step + value;
        }
        return value;
    }

    @Override
    public final boolean hasNext() {
        return this.nextPending;
    }
}
