/*
 * Compares any values by their toString text through Toolkit.compareEx, using the separator
 * characters passed to the protected constructor by a subclass.
 */
package inet.common.util.cmp;

import inet.common.util.Toolkit;

import java.util.Comparator;

public abstract class SegmentComparator implements Comparator<Comparable<?>> {

    /**
     * The stored array is used by every compare call.
     */
    private char[] segmentSeparators;

    protected SegmentComparator(char[] segmentSeparators) {
        this.segmentSeparators = segmentSeparators;
    }

    public int compare(Comparable<?> o1, Comparable<?> o2) {
        int result = Toolkit.compareEx(o1.toString(), o2.toString(), this.segmentSeparators);
        return result;
    }
}
