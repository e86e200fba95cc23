/*
 * Orders Amount values by integer part first, and compares fraction parts only when the integer
 * parts are equal.
 */
package inet.common.util.cmp;

import java.util.Comparator;

public class AmountComparator implements Comparator<Amount> {

    @Override
    public int compare(Amount o1, Amount o2) {
        int result = new Integer(o1.getIntegerPart()).compareTo(o2.getIntegerPart());
        if (result == 0){
            result = new Integer(o1.getFractionPart()).compareTo(o2.getFractionPart());
        }
        return result;
    }

}
