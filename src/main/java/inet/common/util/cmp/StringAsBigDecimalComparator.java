package inet.common.util.cmp;

import java.math.BigDecimal;
import java.util.Comparator;

public class StringAsBigDecimalComparator implements Comparator<String> {

    /** Returns negative result if decimal object represented by first argument is
     * less than decimal object represented by second one.
     */
    @Override
    public int compare(String o1, String o2) {
        // convert comma decimal point format to dot decimal point
        String s1 = o1.replace(',', '.');
        String s2 = o2.replace(',', '.');
        BigDecimal bc1 = new BigDecimal(s1);
        BigDecimal bc2 = new BigDecimal(s2);
        return bc1.compareTo(bc2);
    }
}
