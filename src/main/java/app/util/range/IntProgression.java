package app.util.range;

import java.util.Iterator;

/** Ints from first towards last by step; last is the final element actually reached. */
public class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        this.first = first;
        this.last = lastReached(first, last, step);
        this.step = step;
    }

    /** The last value first + k * step that does not pass last (e.g. 1..9 step 3 gives 7). */
    private static int lastReached(int first, int last, int step) {
        if (step > 0) {
            return first >= last ? last : last - (int) Math.floorMod((long) last - first, (long) step);
        }
        return first <= last ? last : last + (int) Math.floorMod((long) first - last, -(long) step);
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntProgressionIterator(first, last, step);
    }
}
