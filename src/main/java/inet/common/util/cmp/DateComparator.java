/*
 * Orders Date values chronologically by delegating to Date.compareTo.
 */
package inet.common.util.cmp;

import java.util.Comparator;
import java.util.Date;

public class DateComparator implements Comparator<Date> {

    @Override
    public int compare(Date d1, Date d2) {
        int result = d1.compareTo(d2);

        return result;
    }
}
